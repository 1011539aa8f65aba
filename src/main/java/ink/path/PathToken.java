package ink.path;

/** One token of an SVG path's d attribute: a command letter (CommandToken) or a number (NumberToken). */
public abstract class PathToken {
}
