/*
 * Wraps a target object and an integer kind as a no-argument function, and each call dispatches on
 * kind to a small action that casts the target to the type that kind expects. Most branches read
 * or clamp one value, fire a callback, or register an observer. Kind 9 is the large branch: it
 * parses an SVG-style path string into tokens, then walks them one command at a time, feeding an
 * InkPathBuilder points, quadratic and cubic curves, and arcs converted to cubics. Calls share no
 * state beyond the constructor's target, and a target of the wrong type for its kind fails the
 * cast at call time.
 */
package app.ui3

import app.challenge.FractionSource
import app.challenge.SheetMetrics
import app.habits.HabitsRepository
import app.learn.HubSnapshot
import app.notebook.ui.FireAnimationState
import app.perf.PerformanceLogger
import app.practice.ui.LifecycleHost
import app.practice.ui.LifecycleObserverAdapter
import app.ui.compose2.ScreenComposables
import app.ui.onboarding.ContentHolder
import app.ui.whiteboard.PathCursor
import app.ui4.PracticeState
import app.ui4.ScopeHolder
import app.ui4.SheetState
import com.beltedex.shared.model.Concept
import ink.path.CommandToken
import ink.path.InkPathBuilder
import ink.path.InkPoint
import ink.path.NumberToken
import ink.path.PathToken
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * target and kind are fixed at construction, so every invoke on one instance takes the same branch
 * against the same object.
 */
internal class SwitchThunk(val target: Any?, val kind: Int) : () -> Any? {
  /**
   * Each branch returns its own value; side-effect-only branches return Unit.
   */
  public override fun invoke(): Any? {
    when (kind) {
      0 ->
        run {
          val pct = (target as HubSnapshot).readinessPct
          // Negative percentages clamp to 0 before scaling, but there is no upper clamp: 75 gives
          // 0.75, -5 gives 0.0, and 150 gives 1.5.
          return pct.coerceAtLeast(0) / 100f
        }
      1 ->
        run {
          val repo = target as HabitsRepository
          PerformanceLogger.reset(repo)
          return Unit
        }
      2 ->
        run {
          val literalElements = target as Array<*>
          // asList returns a fixed-size list view backed by the array, so later writes to the
          // array show through the list.
          return literalElements.asList()
        }
      3 ->
        run {
          val holder = target as ScopeHolder
          holder.block()
          return Unit
        }
      4 ->
        run {
          val sub = target as FractionSource
          // The value read from sub is passed as the third argument to lerpFloat, after the two
          // sheet metrics, and the float result is wrapped as a Dp.
          return androidx.compose.ui.unit.Dp(ScreenComposables.lerpFloat(SheetMetrics.sheetY, SheetMetrics.scaffoldHeightDp, sub.invoke()))
        }
      5 ->
        run {
          val s = target as PracticeState
          return s.score
        }
      6 ->
        run {
          val sheet = target as SheetState
          // The dismiss callback fires only while the sheet is collapsed, and nothing happens if
          // no callback is set.
          if (!sheet.expanded.value) {
            sheet.onDismiss?.invoke()
          }
          return Unit
        }
      7 ->
        run {
          val scoped = target as LifecycleHost
          scoped.lifecycle.addObserver(LifecycleObserverAdapter(scoped, 0))
          return Unit
        }
      8 ->
        run {
          val cFeature = target as Concept
          // Mastery is clamped to the closed range 0 to 1, so 1.3 becomes 1.0 and -0.2 becomes
          // 0.0.
          return cFeature.masteryLevel.coerceIn(0f, 1f)
        }
      9 ->
        run {
          val fireState = target as FireAnimationState
          // A null underlineD short-circuits to a null result; otherwise the string is tokenised
          // first and interpreted second.
          return fireState.roi.underlineD?.let { d ->
        val builder = InkPathBuilder()
        val tokens = mutableListOf<PathToken>()
        var idx = 0
        val dlen = d.length
        while (idx < dlen) {
            val ch = d[idx]
            // Whitespace and commas only separate tokens and are never emitted.
            if (ch.isWhitespace() || ch == ',') {
                idx++
                continue
            }
            // Any letter except e and E is a command; those two are left to the number scanner so
            // exponents like 1e3 stay inside one number.
            if (ch.isLetter() && ch != 'e' && ch != 'E') {
                tokens.add(CommandToken(ch))
                idx++
                continue
            }
            // Scans an optional sign, digits, an optional fraction and an optional exponent, so
            // "10-5" yields 10 and -5, and "1.5.5" yields 1.5 and .5.
            val start = idx
            if (idx < dlen && (d[idx] == '-' || d[idx] == '+')) idx++
            while (idx < dlen && d[idx].isDigit()) idx++
            if (idx < dlen && d[idx] == '.') {
                idx++
                while (idx < dlen && d[idx].isDigit()) idx++
            }
            if (idx < dlen && (d[idx] == 'e' || d[idx] == 'E')) {
                idx++
                if (idx < dlen && (d[idx] == '-' || d[idx] == '+')) idx++
                while (idx < dlen && d[idx].isDigit()) idx++
            }
            if (idx > start) {
                val str = d.substring(start, idx)
                // Spans that consumed characters but do not parse, such as a lone "-" or "1e", are
                // dropped without a token.
                val num = str.toFloatOrNull()
                if (num != null) {
                    tokens.add(NumberToken(num))
                }
            } else {
                // Nothing was consumed (for example on '#'), so stepping past the character keeps
                // the loop from spinning forever.
                idx++
            }
        }

        val reader = PathCursor(1, tokens)
        var curX = 0f; var curY = 0f
        var startX = 0f; var startY = 0f
        // control points kept apart for S (cubic) and T (quadratic) reflection
        var lastControlX = 0f; var lastControlY = 0f
        // The quadratic control point is tracked separately from the cubic one so that T reflects
        // only Q/T controls and S reflects only C/S controls.
        var quadControlX = 0f; var quadControlY = 0f

        while (reader.position < tokens.size) {
            // numbers without a preceding command are skipped
            var command: Char? = null
            // Advances past any stray number tokens until the next command, so leading numbers are
            // ignored.
            while (reader.position < tokens.size) {
                val token = tokens[reader.position]
                reader.position++
                if (token is CommandToken) {
                    command = token.cmd
                    break
                }
            }
            // Reaching the end with no further command ends interpretation.
            if (command == null) break
            // Lowercase commands take coordinates relative to the current point, uppercase
            // commands absolute.
            val isRelative = command.isLowerCase()

            when (command.uppercaseChar()) {
                'M' -> {
                    // Only the first pair of a move starts the subpath; later pairs in the same M
                    // are drawn as lines through addPoint.
                    var isFirst = true
                    while (reader.hasNextNumber()) {
                        val nx = reader.nextNumber()
                        val ny = reader.nextNumber()
                        curX = if (isRelative) curX + nx else nx
                        curY = if (isRelative) curY + ny else ny
                        if (isFirst) {
                            // The first point is appended directly with the builder's current
                            // totalLength rather than through addPoint, and is recorded as the
                            // start for Z.
                            builder.points.add(InkPoint(curX, curY, builder.totalLength))
                            startX = curX; startY = curY
                            isFirst = false
                        } else {
                            builder.addPoint(curX, curY)
                        }
                    }
                    // After any non-curve command both control points collapse onto the current
                    // point, so a following S or T uses the current point as its first control.
                    lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
                'L' -> {
                    while (reader.hasNextNumber()) {
                        val nx = reader.nextNumber()
                        val ny = reader.nextNumber()
                        curX = if (isRelative) curX + nx else nx
                        curY = if (isRelative) curY + ny else ny
                        builder.addPoint(curX, curY)
                    }
                    lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
                'H' -> {
                    while (reader.hasNextNumber()) {
                        val nx = reader.nextNumber()
                        curX = if (isRelative) curX + nx else nx
                        builder.addPoint(curX, curY)
                    }
                    lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
                'V' -> {
                    while (reader.hasNextNumber()) {
                        val ny = reader.nextNumber()
                        curY = if (isRelative) curY + ny else ny
                        builder.addPoint(curX, curY)
                    }
                    lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
                'Q' -> {
                    while (reader.hasNextNumber()) {
                        val cx = reader.nextNumber(); val cy = reader.nextNumber()
                        var ex = reader.nextNumber(); var ey = reader.nextNumber()
                        // In the relative form the control and end are offset from the position
                        // before this segment, and curX is updated only afterwards.
                        if (isRelative) { quadControlX = curX + cx; quadControlY = curY + cy; ex += curX; ey += curY } else { quadControlX = cx; quadControlY = cy }
                        builder.quadraticTo(curX, curY, quadControlX, quadControlY, ex, ey)
                        curX = ex; curY = ey
                    }
                    lastControlX = curX; lastControlY = curY
                }
                'T' -> {
                    while (reader.hasNextNumber()) {
                        val nx = reader.nextNumber(); val ny = reader.nextNumber()
                        // Reflects the previous quadratic control through the current point:
                        // current (10,0) with previous control (5,5) gives (15,-5).
                        quadControlX = 2f * curX - quadControlX; quadControlY = 2f * curY - quadControlY
                        val ex = if (isRelative) curX + nx else nx; val ey = if (isRelative) curY + ny else ny
                        builder.quadraticTo(curX, curY, quadControlX, quadControlY, ex, ey)
                        curX = ex; curY = ey
                    }
                    lastControlX = curX; lastControlY = curY
                }
                'C' -> {
                    while (reader.hasNextNumber()) {
                        val c1x = reader.nextNumber(); val c1y = reader.nextNumber()
                        val c2x = reader.nextNumber(); val c2y = reader.nextNumber()
                        val ex = reader.nextNumber(); val ey = reader.nextNumber()
                        val nc1x = if (isRelative) curX + c1x else c1x; val nc1y = if (isRelative) curY + c1y else c1y
                        val nc2x = if (isRelative) curX + c2x else c2x; val nc2y = if (isRelative) curY + c2y else c2y
                        val nex = if (isRelative) curX + ex else ex; val ney = if (isRelative) curY + ey else ey
                        builder.cubicTo(curX, curY, nc1x, nc1y, nc2x, nc2y, nex, ney)
                        lastControlX = nc2x; lastControlY = nc2y
                        curX = nex; curY = ney
                    }
                    quadControlX = curX; quadControlY = curY
                }
                'S' -> {
                    while (reader.hasNextNumber()) {
                        val c2x = reader.nextNumber(); val c2y = reader.nextNumber()
                        val ex = reader.nextNumber(); val ey = reader.nextNumber()
                        // The first control mirrors the last cubic control through the current
                        // point; after a non-cubic command that control equals the current point,
                        // so c1 equals the current point.
                        val c1x = 2f * curX - lastControlX; val c1y = 2f * curY - lastControlY
                        val nc2x = if (isRelative) curX + c2x else c2x; val nc2y = if (isRelative) curY + c2y else c2y
                        val nex = if (isRelative) curX + ex else ex; val ney = if (isRelative) curY + ey else ey
                        builder.cubicTo(curX, curY, c1x, c1y, nc2x, nc2y, nex, ney)
                        lastControlX = nc2x; lastControlY = nc2y
                        curX = nex; curY = ney
                    }
                    quadControlX = curX; quadControlY = curY
                }
                'A' -> {
                    while (reader.hasNextNumber()) {
                        val rx = reader.nextNumber(); val ry = reader.nextNumber()
                        val angle = reader.nextNumber()
                        // Flags are read as numbers, and any value that truncates to nonzero
                        // counts as set.
                        val largeArc = reader.nextNumber().toInt() != 0
                        val sweep = reader.nextNumber().toInt() != 0
                        val ex = reader.nextNumber(); val ey = reader.nextNumber()
                        val rex = if (isRelative) curX + ex else ex; val rey = if (isRelative) curY + ey else ey
                        // An arc ending at the current point draws nothing and leaves the position
                        // unchanged.
                        if (curX == rex && curY == rey) continue

                        // Implementation of Arc to Cubic Bezier
                        var rx_abs = Math.abs(rx); var ry_abs = Math.abs(ry)
                        // A zero radius degenerates the arc to a straight line to the endpoint.
                        if (rx_abs == 0f || ry_abs == 0f) {
                            builder.addPoint(rex, rey); curX = rex; curY = rey; continue
                        }

                        val phi = angle * PI / 180.0
                        val cosPhi = cos(phi).toFloat()
                        val sinPhi = sin(phi).toFloat()

                        val dx2 = (curX - rex) / 2f
                        val dy2 = (curY - rey) / 2f

                        // Rotates half the chord into the ellipse's own axes, so the rest of the
                        // math treats the ellipse as axis-aligned.
                        val x1p = cosPhi * dx2 + sinPhi * dy2
                        val y1p = -sinPhi * dx2 + cosPhi * dy2

                        var rx_sq = rx_abs * rx_abs
                        var ry_sq = ry_abs * ry_abs
                        val x1p_sq = x1p * x1p
                        val y1p_sq = y1p * y1p

                        // A lambda above 1 means the radii cannot span the chord, so both are
                        // scaled up by its square root: rx=ry=1 from (0,0) to (4,0) gives x1p=-2,
                        // lambda=4, and radii 2.
                        val lambda = x1p_sq / rx_sq + y1p_sq / ry_sq
                        if (lambda > 1f) {
                            val sqrtLambda = sqrt(lambda.toDouble()).toFloat()
                            rx_abs *= sqrtLambda
                            ry_abs *= sqrtLambda
                            rx_sq = rx_abs * rx_abs
                            ry_sq = ry_abs * ry_abs
                        }

                        // Clamping at zero absorbs small negative rounding results, so the square
                        // root below stays real when the radii were just enlarged.
                        val num = max(0f, rx_sq * ry_sq - rx_sq * y1p_sq - ry_sq * x1p_sq)
                        val den = rx_sq * y1p_sq + ry_sq * x1p_sq
                        var sq = if (den > 0f) sqrt((num / den).toDouble()).toFloat() else 0f
                        // Of the two possible centres, the sign picks the one matching the
                        // large-arc and sweep flags.
                        if (largeArc == sweep) sq = -sq

                        val cxp = sq * rx_abs * y1p / ry_abs
                        val cyp = -sq * ry_abs * x1p / rx_abs
                        // Rotates the centre back out of the ellipse frame and shifts it by the
                        // chord midpoint.
                        val mcx = (curX + rex) / 2f + (cosPhi * cxp - sinPhi * cyp)
                        val mcy = (curY + rey) / 2f + (cosPhi * cyp + sinPhi * cxp)

                        val startVecX = (x1p - cxp) / rx_abs
                        val startVecY = (y1p - cyp) / ry_abs
                        // The start angle is measured from the x axis, and dtheta from the start
                        // vector to the end vector, both in the normalised ellipse frame.
                        val theta1 = ScreenComposables.signedAngleBetween(1f, 0f, startVecX, startVecY)
                        var dtheta = ScreenComposables.signedAngleBetween(startVecX, startVecY, (-x1p - cxp) / rx_abs, (-y1p - cyp) / ry_abs)

                        // Shifts dtheta by the constant so its sign agrees with the sweep flag:
                        // negative without sweep, positive with it.
                        if (!sweep && dtheta > 0) dtheta -= 6.2831855f
                        else if (sweep && dtheta < 0) dtheta += 6.2831855f

                        // Splits the sweep into equal parts no wider than the constant: a dtheta
                        // of 3.0 gives ceil(1.91) = 2 segments of 1.5. The minimum of one keeps
                        // segAngle defined when dtheta is zero.
                        val segments = ceil(abs(dtheta) / 1.5707964f).toInt().coerceAtLeast(1)
                        val segAngle = dtheta / segments

                        for (i in 0 until segments) {
                            val a1 = theta1 + i * segAngle
                            val a2 = theta1 + (i + 1) * segAngle
                            val th = (a2 - a1) / 2f
                            val tanTh = tan(th)
                            // t scales the tangent handles so that each cubic closely follows its
                            // elliptical sub-arc, using the half-angle tangent and the sine of the
                            // segment angle.
                            val t = (sqrt(tanTh * tanTh * 3f + 4f) - 1f) * sin(a2 - a1) / 3f

                            val cos1 = cos(a1).toFloat(); val sin1 = sin(a1).toFloat()
                            val cos2 = cos(a2).toFloat(); val sin2 = sin(a2).toFloat()

                            // Control points and the end point are built around the ellipse's
                            // centre in its own axes, then rotated by phi and translated by the
                            // centre below.
                            val c1x = rx_abs * cos1 - t * rx_abs * sin1
                            val c1y = ry_abs * sin1 + t * ry_abs * cos1
                            val c2x = rx_abs * cos2 + t * rx_abs * sin2
                            val c2y = ry_abs * sin2 - t * ry_abs * cos2
                            val endx = rx_abs * cos2
                            val endy = ry_abs * sin2

                            val rotC1x = cosPhi * c1x - sinPhi * c1y + mcx
                            val rotC1y = sinPhi * c1x + cosPhi * c1y + mcy
                            val rotC2x = cosPhi * c2x - sinPhi * c2y + mcx
                            val rotC2y = sinPhi * c2x + cosPhi * c2y + mcy
                            val rotEndx = cosPhi * endx - sinPhi * endy + mcx
                            val rotEndy = sinPhi * endx + cosPhi * endy + mcy

                            builder.cubicTo(curX, curY, rotC1x, rotC1y, rotC2x, rotC2y, rotEndx, rotEndy)
                            curX = rotEndx; curY = rotEndy
                        }
                        // Snapping to the exact endpoint discards the float drift accumulated over
                        // the segments.
                        curX = rex; curY = rey
                    }
                    lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
                'Z' -> {
                    // Closing adds a point back at the subpath start, and both control points
                    // reset there.
                    builder.addPoint(startX, startY)
                    curX = startX; curY = startY; lastControlX = curX; lastControlY = curY
                    quadControlX = curX; quadControlY = curY
                }
            }
        }

        // Returns the builder's own point list, or null when the path produced no points.
        if (builder.points.isNotEmpty()) builder.points else null
    }
        }
      10 ->
        run {
          val it = target as ContentHolder
          // The argument is true for every ContentHolder value except HIDDEN.
          return w0.r_2.B(it != ContentHolder.HIDDEN)
        }
      else ->
        run {
          // Any kind other than 0 through 10, including negatives, lands here and expects a
          // polymorphic serializer as the target.
          val ctx = target as AbstractPolymorphicSerializer<*>
          val descriptors = arrayOf<SerialDescriptor>()
          val builderAction = ya.b_2(ctx, 0)
          // Passes the serializer-derived action, a fixed type-name string and an empty descriptor
          // array to the call, and returns its result.
          return ga.a_2.j0("com.beltedex.shared.peltetro.model.VisualAction", ab.c_2.b, descriptors, builderAction)
        }
    }
  }
}
