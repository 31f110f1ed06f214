/*
 * Names the two sides of the top bar where a button can sit.
 */
package info.vagon.ui.bar;

enum ButtonSide {
    LEFT,
    RIGHT
}
