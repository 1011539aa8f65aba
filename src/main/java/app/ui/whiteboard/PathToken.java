package app.ui.whiteboard;

/** One token of a diagram path's d attribute: a command letter (Command) or a number (NumberValue). */
public abstract class PathToken {
}
