/*
 * Authentication uplink of fixed type 1 whose body holds an AuthData object serialized to a JSON
 * string.
 */
package com.ac.netty.msg;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class UpLinkAuth extends UpLinkBase {

    //真实的auth中body传入的是JSON字符串
    private String body;

    private final int type = 1;

    /**
     * Serializes the data once, at call time, so changes made to data afterwards are not reflected
     * in body.
     */
    public void setData(AuthData data) {
        this.body = data.toJson();
    }

    public int getType() {
        return type;
    }

    @Keep
    public static class AuthData{
        public String userToken;
        public boolean isReconn;
        public String toJson(){
            return new Gson().toJson(this);
        }
    }

}
