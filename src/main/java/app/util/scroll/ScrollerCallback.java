/*
 * Two argument-free hooks, one to show and one to hide.
 */
package app.util.scroll;

public interface ScrollerCallback {
    void show();
    void hide();
}
