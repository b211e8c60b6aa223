/*
 * Tests u6570u636eu62a5Impl against a loopback peer socket. Sending must fail before listening
 * starts. Each received datagram must raise an event whose third argument is the sender's port. A
 * send must reach the peer from the listening port, and 停止监听 must free the port again.
 */
package com.e4a.runtime.components.impl.android.n51;

import com.e4a.runtime.HostTestCase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DatagramTest extends HostTestCase {

    @Test
    public void listensSendsReceivesAndStops() throws Exception {
        int port;
        // The probe binds port 0 to get a free port number and closes at once, so the component
        // can bind that number.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        u6570u636eu62a5Impl udp = new u6570u636eu62a5Impl(activity);
        udp.置接收数据包大小(64);
        assertFalse("sent before listening", udp.发送数据(new byte[]{1}, "127.0.0.1", port));
        udp.开始监听(port);
        // Datagrams are sent only once started is true, so none arrive before the listening socket
        // exists.
        assertTrue(idleUntil(() -> udp.started));

        try (DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            peer.setSoTimeout(5000);
            InetAddress loopback = InetAddress.getLoopbackAddress();
            peer.send(new DatagramPacket(new byte[]{1, 2}, 2, loopback, port));
            peer.send(new DatagramPacket(new byte[]{3}, 1, loopback, port));
            // Two datagrams must give exactly two events, one for each.
            assertTrue(idleUntil(() -> events.size() == 2));
            for (Object[] args : events) {
                assertEquals(peer.getLocalPort(), args[2]);
            }

            assertTrue(udp.发送数据(new byte[]{9, 8, 7}, "127.0.0.1", peer.getLocalPort()));
            DatagramPacket got = new DatagramPacket(new byte[16], 16);
            peer.receive(got);
            assertArrayEquals(new byte[]{9, 8, 7}, java.util.Arrays.copyOf(got.getData(), got.getLength()));
            // The reply must come from port, so sends go out from the listening port rather than
            // from a new ephemeral one.
            assertEquals(port, got.getPort());
        }

        udp.停止监听();
        // the listening thread lets go of the port as it ends
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try (DatagramSocket again = new DatagramSocket(port)) {
                assertEquals(port, again.getLocalPort());
                break;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }
}
