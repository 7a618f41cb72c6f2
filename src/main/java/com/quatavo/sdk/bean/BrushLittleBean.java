/*
 * Pairs a name with a visibility flag that starts false.
 */
package com.quatavo.sdk.bean;

public class BrushLittleBean {

    private String name;
    private boolean isVisible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public String toString() {
        // For name "a" and false, this yields BrushLittleBean [name=a, isVisible=false].
        return "BrushLittleBean [name=" + name + ", isVisible=" + isVisible + "]";
    }

}
