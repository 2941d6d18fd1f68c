/*
 * Serializable holder of three public strings (name, type and value), each readable and writable
 * directly or through its getter and setter; all start as null.
 */
package app.net.callbacks;

import java.io.Serializable;

/**
 * 可序列化的记录对象，包含名称、类型与内容三个字符串字段。
 */
public class Record implements Serializable {
    public String name;

    public String value;

    public String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
