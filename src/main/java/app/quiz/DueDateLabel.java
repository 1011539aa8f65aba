/*
 * Renders text from the stored string and the long timeMillis, which is passed in the same
 * argument position to each la_2.b call. Kinds 0 to 4 and the default each draw the string
 * unchanged, differing only in the pair given to v.c_2.A and the size given to packIntAsFixed.
 * Kind 5, chosen by the two-argument constructor, lays out a row with a schedule icon, a v.c_2.h
 * element and a relative due text. That text is computed by comparing the string's date to today.
 * Every branch first checks the changed bits and the composer's skipping flag so an unchanged
 * group can be skipped.
 */
package app.quiz;

import app.review.SessionScreens;
import app.ui.compose2.ScreenComposables;
import t0.la_2;
import t0.m4_2;
import v.a2_2;
import v.v1_2;
import v.w1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Composable lambda that renders a padded label in the given color; kind 5 renders a due-date row
 * with a schedule icon and a relative due text.
 */
public final class DueDateLabel implements ea.e_2 {
  public final String dueDate;
  /**
   * Passed unchanged to each la_2.b call and, in kind 5, to m4_2.b. It plays no part in the
   * due-date arithmetic, which takes today from Calendar.getInstance.
   */
  public final long timeMillis;
  public final int kind;

  /**
   * The two-argument constructor always selects kind 5, the due-date row.
   */
  public DueDateLabel(String dueDate, long timeMillis) {
    this.dueDate = dueDate;
    this.timeMillis = timeMillis;
    this.kind = 5;
  }

  public DueDateLabel(int kind, String dueDate, long timeMillis) {
    this.kind = kind;
    this.dueDate = dueDate;
    this.timeMillis = timeMillis;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer c = (Composer) composer;
    switch (kind) {
      case 0:
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped with skipToGroupEnd. Otherwise the text is emitted again.
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          // Kind 0 uses 12 and 4 here and size 12. The other plain kinds use pairs such as 12 and
          // 6, 7 and 2, or 10 and 3, mostly with size 11.
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 12, 4);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(12),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      case 1:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 12, 6);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(11),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      case 2:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 7, 2);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(9),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      case 3:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 10, 3);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(11),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      case 4:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 8, 2);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(11),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      case 5:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m0 = v.c_2.A(k1.o_2.a, 10, 5);
          androidx.compose.ui.Alignment.Vertical cv = k1.c_2.s;
          w1_2 rowPolicy =
              v1_2.a(v.i_2.a, cv, c, 48);
          Composer comp = (Composer) c;
          int cacheKey = Long.hashCode(comp.getCompositeKeyHashCode());
          CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier m = k1.a_2.c(m0, c);
          k2.f_2 factory = k2.g_2.b;
          // Emit the row's layout node, then apply its measure policy, locals, key and modifier.
          comp.startReusableNode();
          // getInserting is true when the node is being composed for the first time, so it is
          // created from the factory. On later passes the existing node is reused with useNode.
          if (comp.getInserting()) {
            comp.createNode(factory);
          } else {
            comp.useNode();
          }
          w0.r_2.I(k2.g_2.f, rowPolicy, c);
          w0.r_2.I(k2.g_2.e, locals, c);
          w0.r_2.y(c, cacheKey, k2.g_2.g);
          w0.r_2.E(c, k2.g_2.h);
          w0.r_2.I(k2.g_2.d, m, c);
          androidx.compose.ui.Modifier map = a2_2.o(k1.o_2.a, 14);
          m4_2.b(SessionScreens.getScheduleIcon(), null, map, timeMillis, c, 432, 0);
          // The v.c_2.h call with a2_2.s(k1.o_2.a, 4) is emitted between the icon and the text
          // inside the same row node.
          v.c_2.h(
              a2_2.s(k1.o_2.a, 4),
              c);
          // The ma.q_2.t1 result is what gets parsed as yyyy-MM-dd. The same call is repeated to
          // build each fallback text.
          String parsedDue =
              ma.q_2.t1(10, dueDate);
          String dateDisplay;
          try {
            java.text.SimpleDateFormat dbFormat =
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.util.Date dueDateParsed = dbFormat.parse(parsedDue);
            // A null parse result falls back to the ma.q_2.t1 text without the "Due " prefix,
            // unlike the catch branch, which adds it.
            if (dueDateParsed == null) {
              dateDisplay = ma.q_2.t1(10, dueDate);
            } else {
              // Today is formatted and parsed again with the same date-only pattern, so its time
              // of day drops to midnight. That makes diffMs a whole number of days apart from any
              // DST shift.
              java.util.Date today =
                  dbFormat.parse(
                      dbFormat.format(java.util.Calendar.getInstance().getTime()));
              if (today == null) {
                dateDisplay = ma.q_2.t1(10, dueDate);
              } else {
                long diffMs = dueDateParsed.getTime() - today.getTime();
                // Rounded so that days shortened or lengthened by a DST change still count as whole days.
                int diffDays = (int) Math.round(diffMs / (double) (1000 * 60 * 60 * 24));
                // A due date three days after today gives a diffMs of 259200000, so diffDays is 3
                // and the text reads "Due in 3 days". Two days before today gives -2 and "Overdue
                // by 2 days". Anything more than 7 days ahead falls back to "Due " plus the
                // ma.q_2.t1 text.
                dateDisplay =
                    diffDays < -1
                        ? "Overdue by " + (-diffDays) + " days"
                        : diffDays == -1
                            ? "Overdue by 1 day"
                            : diffDays == 0
                                ? "Due today"
                                : diffDays == 1
                                    ? "Due tomorrow"
                                    : diffDays <= 7
                                        ? "Due in " + diffDays + " days"
                                        : "Due " + ma.q_2.t1(10, dueDate);
              }
            }
          } catch (Exception e) {
            // A ParseException from an unparsable string, or any other exception in the block,
            // yields this fallback text instead of breaking composition.
            dateDisplay = "Due " + ma.q_2.t1(10, dueDate);
          }
          // The text gets no modifier of its own and uses different trailing constants than the
          // plain kinds, because padding is applied to the row through m0.
          la_2.b(
              dateDisplay,
              null,
              timeMillis,
              ScreenComposables.packIntAsFixed(12),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597440,
              0,
              262058);
          // Closes the node opened by startReusableNode. The two calls must stay paired so the
          // composer's node structure stays balanced.
          comp.endNode();
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
      default:
        if ((((Number) changed).intValue() & 3) != 2 || !((Composer) c).getSkipping()) {
          androidx.compose.ui.Modifier m = v.c_2.A(k1.o_2.a, 10, 4);
          la_2.b(
              dueDate,
              m,
              timeMillis,
              ScreenComposables.packIntAsFixed(11),
              null,
              z2.u_2.r,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              c,
              1597488,
              0,
              262056);
        } else {
          ((Composer) c).skipToGroupEnd();
        }
        break;
    }
    Unit unit = r9.z_2.a;
    return unit;
  }
}
