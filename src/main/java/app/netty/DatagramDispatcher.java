package app.netty;

import com.ac.netty.msg.DownLinkDatagram;

/**
 * 下行数据分发器
 *
 */
public interface DatagramDispatcher {
    /**
     * 分发下行数据
     *
     * @param datagram 数据包
     */
    void dispatch(DownLinkDatagram datagram);
}
