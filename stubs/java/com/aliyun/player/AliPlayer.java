// Stand-in for the Aliyun player SDK's AliPlayer type (made by AliPlayerFactory).
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
