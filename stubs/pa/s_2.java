// Stands in for pa.s_2, the exception class that R8 merged from kotlin.NoWhenBranchMatchedException (the
// int constructor: a when without a matching branch) and a wrapper of a caught failure (the Throwable one).
package pa;

import kotlin.NoWhenBranchMatchedException;

public class s_2 extends NoWhenBranchMatchedException {
    public s_2(int kind) {
        super();
    }

    public s_2(Throwable cause) {
        super(cause);
    }
}
