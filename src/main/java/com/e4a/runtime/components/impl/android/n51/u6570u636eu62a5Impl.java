/*
 * Wraps a UDP socket as a component: 开始监听 starts a WaitClientThread that binds skt and sets
 * started, packets come back through mHandler to 收到数据, which raises the event, and 停止监听 clears
 * started and closes skt. Sending reuses that socket, so it only succeeds while listening.
 */
package com.e4a.runtime.components.impl.android.n51;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import obfuse.NPStringFog;

public class u6570u636eu62a5Impl extends ComponentImpl implements u6570u636eu62a5 {
	/**
	 * 构造方法
	 * 
	 * @param container
	 */
	public u6570u636eu62a5Impl(ComponentContainer container) {
		super(container);
	}

	DatagramSocket skt;
	boolean started = false;

	/**
	 * 停止监听 UDP 端口
	 */
	@Override
	public void 停止监听() {
		// Cleared before closing so the receive loop, woken by the exception from the closed
		// socket, sees the flag and exits.
		started = false;
		if (skt != null) {
			try {
				skt.close();
				skt = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (waitThread != null)
			waitThread.interrupt();
	}

	/**
	 * 向指定地址和端口发送数据
	 * 
	 * @param name 接收方地址(名称/域名/IP)
	 * @param data 要发送的数据;字节集型
	 * @param port 目标端口
	 * @return 是否已发出(未开始监听或地址无法解析时为假)
	 */
	@Override
	public boolean 发送数据(byte[] data, String name, int port) {
		try {
			DatagramPacket pkt = new DatagramPacket(data, data.length);
			pkt.setAddress(InetAddress
					.getByName(name.equals(NPStringFog.decode("")) ? NPStringFog.decode("") : name));
			pkt.setPort(port);
			pkt.setData(data);
			skt.send(pkt);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private WaitClientThread waitThread;

	/**
	 * 监听本地 UDP 端口
	 * 
	 * @param port 本地端口
	 */
	@Override
	public void 开始监听(int port) {
		waitThread = new WaitClientThread(this, port);
		waitThread.start();
	}

	@Override
	public void 收到数据(byte[] data, String fromAddress, int port) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), data, fromAddress, port);
	}

	final String 取IP地址(InetAddress addr) {
		String[] split = addr.toString().split(NPStringFog.decode(""));
		// Uses the second part only when splitting yields exactly two parts; any other count gives
		// the fixed fallback.
		if (split.length == 2) {
			return split[1];
		} else {
			return NPStringFog.decode("");
		}
	}

	private int receiveSize = 1024;

	@Override
	public void 置接收数据包大小(int s) {
		receiveSize = s;
	}

	// 收到数据的消息类型
	static final int RECEIVE_MSG = 1;
	// 创建一个句柄对象：
	Handler mHandler = new Handler() {
		// 根据接收到的消息类型，分别进行不同处理
		@Override
		public void handleMessage(Message msg) {
			// The handler is built with the no-argument constructor, so it runs on the Looper of
			// the thread that created the component and 收到数据 fires there rather than on the
			// receive thread; other message codes are ignored.
			if (msg.what == RECEIVE_MSG) {
				// 接收到数据
				byte[] bytes = msg.getData().getByteArray(NPStringFog.decode(""));
				String ip = msg.getData().getString(NPStringFog.decode(""));
				int port = msg.getData().getInt(NPStringFog.decode(""));
				收到数据(bytes, ip, port);
			}
		}
	};

	final int 取接收数据包大小() {
		return receiveSize;
	}
}
