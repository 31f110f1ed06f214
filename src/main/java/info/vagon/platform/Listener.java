/*
 * Callback interface with one method that receives an untyped notification object.
 */
package info.vagon.platform;

/**
 * Generic listener
 */
public interface Listener {

    void onNotify(Object object);

}
