/*
 * Request body for sending hearts: one greeting id or a list of greeting ids, plus the target user
 * ids.
 */
package com.valvatec.social.heart;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HeartReq {
    /**
     * 招呼语id
     */
    public int wordId;
    public int meetType = 2;
    /**
     * 招呼语id列表（new）
     */
    public List<Integer> helloWordList;
    /**
     * 目标用户id列表
     */
    public List<Long> ridList;
}
