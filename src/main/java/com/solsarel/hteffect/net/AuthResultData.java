/*
 * Payload of an auth response: a license string, a url and an HTPrompt, the type
 * InitState.setPrompt accepts; @Keep preserves the field names for mapping by name.
 */
package com.solsarel.hteffect.net;

import androidx.annotation.Keep;

import com.solsarel.hteffect.model.HTPrompt;

@Keep
public class AuthResultData {
    private String license;
    private String url;

    private HTPrompt prompt;

    public AuthResultData() {

    }

    public String getLicense() {
        return license;
    }

    public HTPrompt getPrompt() {
        return prompt;
    }

    public String getUrl() {
        return url;
    }


    public void setLicense(String license) {
        this.license = license;
    }

    public void setPrompt(HTPrompt prompt) {
        this.prompt = prompt;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
