/*
 * Writes numbers as unsigned decimal strings, passing each to j when c is true and to h otherwise.
 */
package eb;

public final class i_2 extends g_2 {
    public final boolean c;

    public i_2(b1.m_2 output, boolean c) {
        super(output);
        this.c = c;
    }

    @Override
    public final void d(byte value) {
        // Masking reads the byte as unsigned, so -1 is written as "255"; shorts likewise give
        // "65535", and ints and longs use the unsigned toString methods.
        if (c) {
            j(String.valueOf(value & 0xff));
            return;
        }
        h(String.valueOf(value & 0xff));
    }

    @Override
    public final void f(int value) {
        boolean c = this.c;
        String s = Integer.toUnsignedString(value);
        if (c) {
            j(s);
            return;
        }
        h(s);
    }

    @Override
    public final void g(long value) {
        boolean c = this.c;
        String s = Long.toUnsignedString(value);
        if (c) {
            j(s);
            return;
        }
        h(s);
    }

    @Override
    public final void i(short value) {
        if (c) {
            j(String.valueOf(value & 0xffff));
            return;
        }
        h(String.valueOf(value & 0xffff));
    }
}
