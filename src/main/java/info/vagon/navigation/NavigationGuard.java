/*
 * Checked before each push; returning true cancels that push.
 */
package info.vagon.navigation;

public interface NavigationGuard {

    boolean blocksNavigation();
}
