/*
 * Turns single points and sampled Bezier curves into a list of InkPoint values, each stamped with
 * the running path length up to it. Both curve methods feed addPoint, which owns the shared length
 * total, so points must arrive in drawing order for the lengths to hold.
 */
package ink.path;

import java.util.ArrayList;

import s9.m_2;

public final class InkPathBuilder {
    public final ArrayList<InkPoint> points = new ArrayList<>();
    /**
     * Running distance total; only square roots are ever added to it.
     */
    public float length;

    // Appends a point and adds its distance from the previous point to the running length.
    public final void addPoint(float f, float f2) {
        ArrayList<InkPoint> arrayList = this.points;
        // When m_2.m0 yields null for the list, the point is stored at the current length and
        // nothing is added. Example: (0,0) then (3,4) gives lengths 0 and 5.
        InkPoint inkPoint = (InkPoint) m_2.m0(arrayList);
        if (inkPoint == null) {
            arrayList.add(new InkPoint(f, f2, this.length));
            return;
        }
        float dx = f - inkPoint.x;
        float dy = f2 - inkPoint.y;
        this.length += (float) Math.sqrt(dy * dy + dx * dx);
        arrayList.add(new InkPoint(f, f2, this.length));
    }

    // Samples a cubic Bezier curve in 16 steps.
    public final void addCubic(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        // The loop starts at i = 1, so t = 0, the start point (f, f2), is not added again. At i =
        // 16, t = 1 and the weights are 0, 0, 0, 1, so the last point is exactly (f7, f8). At t =
        // 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
        for (int i = 1; i < 17; i++) {
            float f9 = (float) i / 16;
            float f10 = 1.0f - f9;
            float weight0 = f10 * f10 * f10;
            float threeU = 3.0f * f10;
            float weight1 = f10 * threeU * f9;
            float weight2 = threeU * f9 * f9;
            float weight3 = f9 * f9 * f9;
            addPoint(weight3 * f7 + (weight2 * f5 + (weight1 * f3 + weight0 * f)), weight3 * f8 + (weight2 * f6 + (weight1 * f4 + weight0 * f2)));
        }
    }

    // Samples a quadratic Bezier curve in 12 steps.
    public final void addQuadratic(float f, float f2, float f3, float f4, float f5, float f6) {
        // The weights are (1-t)^2, 2(1-t)t and t^2. As with the cubic, the start point is skipped
        // and the twelfth sample lands on (f5, f6).
        for (int i = 1; i < 13; i++) {
            float f7 = (float) i / 12;
            float f8 = 1.0f - f7;
            float weight0 = f8 * f8;
            float weight1 = f8 * 2.0f * f7;
            float weight2 = f7 * f7;
            addPoint(weight2 * f5 + (weight1 * f3 + weight0 * f), weight2 * f6 + (weight1 * f4 + weight0 * f2));
        }
    }
}
