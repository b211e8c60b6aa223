/*
 * Declares the five operations of the datagram component; Example calls 开始监听 with a free port,
 * then 停止监听.
 */
package com.e4a.runtime.components.impl.android.n51;

/**
 * 组件接口: 由 u6570u636eu62a5Impl 实现
 */
public interface u6570u636eu62a5 {
    void 停止监听();
    boolean 发送数据(byte[] data, String name, int port);
    void 开始监听(int port);
    void 收到数据(byte[] data, String fromAddress, int port);
    void 置接收数据包大小(int s);
}
