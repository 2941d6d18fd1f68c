// Stand-in for the NetEase NIM IM SDK: a file attachment (local path, url, size, name); the JSON form is
// {"path","url","size","name","ext"} plus what subclasses add.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        fromJson(attach);
    }

    public String getPath() { return path; }
    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            File f = new File(path);
            size = f.length();
            if (displayName == null) displayName = f.getName();
            int dot = f.getName().lastIndexOf('.');
            if (extension == null && dot >= 0) extension = f.getName().substring(dot + 1);
        }
    }
    public String getPathForSave() { return path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }

    protected void save(JSONObject o) throws Exception {
    }

    protected void load(JSONObject o) {
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject o = new JSONObject();
            if (!send && path != null) o.put("path", path);
            if (url != null) o.put("url", url);
            // When sending a file that has no url yet, this stub puts the local file: URI in
            // "url"; the SDK instead uploads the file and sends its download url.
            if (path != null && send && url == null) o.put("url", new File(path).toURI().toString());
            o.put("size", size);
            if (displayName != null) o.put("name", displayName);
            if (extension != null) o.put("ext", extension);
            save(o);
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    protected void fromJson(String attach) {
        if (attach == null) return;
        try {
            JSONObject o = new JSONObject(attach);
            path = o.optString("path", null);
            url = o.optString("url", null);
            size = o.optLong("size");
            displayName = o.optString("name", null);
            extension = o.optString("ext", null);
            load(o);
        } catch (Exception ignored) {
        }
    }
}
