/*
 * Gives subclasses a default toString that renders the object as JSON through GsonHelper.
 */
package app.model3;

import app.util.GsonHelper;

public abstract class BaseModel {

    @Override
    public String toString() {
        return GsonHelper.toJson(this);
    }
}
