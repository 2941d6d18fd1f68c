package app.net.callbacks;

/**
 * 分片回调：按块回调字节数据，另可回调文本消息
 */
public interface ChunkCallback {
    /**
     * Text messages arrive here as a String, while byte data goes through onChunk.
     */
    void onMessage(String length);

    /**
     * @param length 数据长度
     * @param buffer 数据内容
     */
    void onChunk(int length, byte[] buffer);

}
