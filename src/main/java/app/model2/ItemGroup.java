/*
 * Mutable holder for a name, a count and an array of ThreeStrings records. Its fields are public
 * and are also reached through plain getters and setters. Nothing ties count to the length of
 * items, and setItems keeps the caller's array reference.
 */
package app.model2;

public class ItemGroup {
    public ThreeStrings[] items;
    public String name;
    public int count;

    public ItemGroup() {
    }

    public ItemGroup(int count) {
        this.count = count;
    }

    public ThreeStrings[] getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public void setItems(ThreeStrings[] items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
