// Stands in for app.state.ContentCaptureSessionHolder, which no file of the first commit holds: the long
// holder that LifecycleHandler's kind 1 stamps with the first resume time (getLongValue/setLongValue, the
// compiled form of a long state's value). Nothing in the first commit builds one.
package app.state;

public interface ContentCaptureSessionHolder {
    long getLongValue();

    void setLongValue(long value);
}
