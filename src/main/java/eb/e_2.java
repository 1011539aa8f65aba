/*
 * Abstract base with two open fields, do-nothing hooks a and b, and abstract d and e for
 * subclasses to supply.
 */
package eb;

import java.util.List;

import x3.p0;

public abstract class e_2 {
    public Object j;
    public int i;

    public e_2(int i) {
        this.i = i;
    }

    public void a(x3.y_2 source) {}

    public void b() {}

    public abstract p0 d(p0 value, List items);

    public abstract t4.h_2 e(x3.y_2 source, t4.h_2 bounds);

    public e_2() {}
}
