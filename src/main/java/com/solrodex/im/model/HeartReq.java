/*
 * Request data holding an id list, a meet type preset to 2, a p2p flag and a word id.
 */
package com.solrodex.im.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HeartReq {
    public List<Long> ridList;
    public int meetType = 2;
    public boolean isP2pChat;
    public int wordId;
}
