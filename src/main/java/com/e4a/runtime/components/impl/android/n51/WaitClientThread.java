/*
 * Runs the receive loop of the UDP component: it binds a socket on the given port into the owner,
 * then while the owner's started flag is set it blocks for packets and posts each payload, sender
 * address and port to the owner's handler.
 */
package com.e4a.runtime.components.impl.android.n51;

import android.os.Bundle;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import obfuse.NPStringFog;

class WaitClientThread extends Thread {
	private int port;
	final u6570u636eu62a5Impl owner;
	WaitClientThread(u6570u636eu62a5Impl owner,int p) {
		this.owner = owner;port = p;}
	@Override
	public void run() {
		try {
			owner.skt = new DatagramSocket(port);
			// started is only set once the socket is bound.
			owner.started = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		while (owner.started) {
		try {
			// The buffer is sized on every pass, so a new size from 置接收数据包大小 applies from the next
			// packet; longer datagrams are cut to it.
			byte[] b = new byte[owner.取接收数据包大小()];
			DatagramPacket pac = new DatagramPacket(b, b.length);
			owner.skt.receive(pac);//这个函数是阻塞的，使当前线程处于等待状态
			// 接收并转换数据
			byte[] data = new byte[pac.getLength()];// 长度是接收后被更新过的
			System.arraycopy(b, 0, data, 0, pac.getLength());
			String ipAddress = owner.取IP地址(pac.getAddress());
			int sendPort = pac.getPort();

			// 创建一个msg句柄对象
			Message msg = new Message();
			// 创建一个Bundle数据容器对象
			Bundle data1 = new Bundle();
			// 将数据放入Bundle对象data1中
			data1.putByteArray(NPStringFog.decode(""), data);
			// These keys must match the ones handleMessage reads back.
			data1.putString(NPStringFog.decode(""), ipAddress);
			data1.putInt(NPStringFog.decode(""), sendPort);
			msg.setData(data1);
			// 设置msg的标志
			msg.what = u6570u636eu62a5Impl.RECEIVE_MSG;
			// 向组件的句柄发送msg
			owner.mHandler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}}
}
