/*
 * Runs when the showSnackbar bar is tapped, after the bar is removed.
 */
package lib.common.util.callback;

public interface SnackbarAction {

    void onClick();
}
