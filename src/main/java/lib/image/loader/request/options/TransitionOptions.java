/*
 * Lists ImageLoader's transitions: CROSS_FADE gives a 300 ms fade, and null gives duration 0.
 */
package lib.image.loader.request.options;

public enum TransitionOptions {
    CROSS_FADE
}
