/*
 * Implements many small callbacks behind one Function1, with the case index fixed at construction
 * choosing which body runs on each call. Every body first casts its argument to the type it
 * expects, so a mismatched argument throws ClassCastException. The cases return keys, semantics
 * text, draw and animation settings, a preference write, and objects rebuilt from saved lists.
 * Case 4 builds instances for cases 5 and 6 and uses them as its vertical offset functions.
 */
package app.ui4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import app.notebook.ui.NotebookRenderer
import app.session.ui.TutorGlobals
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.Goal

/**
 * Any index outside 0 to 28 reaches the else branch, which treats its argument as a font weight.
 */
class SwitchFunction(val caseIndex:Int):Function1<Any?,Any?>{
override fun invoke(p0:Any?):Any?{
 return when(caseIndex){
0->{
val result=p0 as v2.l0_2
TextDefaults.local
Unit
}
1->{
val it=p0 as Doubt
it.id
}
2->{
val it=p0 as Goal
it.resolvedId
}
3->{
val it=p0 as Concept
it.conceptId
}
4->{
val scope=p0 as AnimatedContentTransitionScope<*>

// A visibility threshold of one pixel on both axes means each spring settles once it is within a
// pixel of its target.
val threshold=IntOffset(1,1)
// Entering content starts a third of its height below and fades in over 300 ms, while leaving
// content moves up a third and fades out over 200 ms; with a height of 300, it enters from 100 and
// exits to -100.
slideInVertically(spring(stiffness=400f,visibilityThreshold=threshold),initialOffsetY=SwitchFunction(5) as (Int)->Int).plus(fadeIn(tween(300))) togetherWith slideOutVertically(spring(stiffness=400f,visibilityThreshold=threshold),targetOffsetY=SwitchFunction(6) as (Int)->Int).plus(fadeOut(tween(200)))
}
// Integer division truncates, so 100 gives 33 here and -33 in case 6.
5->(p0 as Int)/3
6->-(p0 as Int)/3
7->{
val it=p0 as SemanticsPropertyReceiver
val maxHeight=u0.b_2.a
Unit
}
8->{
val node=p0 as k2.d2_2
val parentNode=node as ParentSemanticsNode
parentNode.j=false
k2.l_2.t(parentNode).F()
false
}
9->{
val v=p0 as Boolean
val it=v as Boolean
TutorGlobals.sheetVisible.value=v
// If prefs is null, the safe calls skip saving while the in-memory flag still changes.
TutorGlobals.prefs?.edit()?.putBoolean("auto_zoom_figure",it)?.apply()
Unit
}
10->{
val it=p0 as SemanticsPropertyReceiver
val value="Auto-zoom"
s2.x_2.d(value,it)
Unit
}
11->{
val it=p0 as SemanticsPropertyReceiver
Unit
}
12->{
val it=p0 as DrawScope
val color=NotebookRenderer.mutedTint
// tints the lower 42% of the area
val offset=Offset(0f,it.size.height*0.58f)
// With a height of 100, the rectangle spans the full width from y 58 to 100.
it.drawRect(color,offset,Size(it.size.width,it.size.height*0.42f))
Unit
}
13->{
val it=p0 as SemanticsPropertyReceiver
val value="Expand figure"
s2.x_2.d(value,it)
Unit
}
14->{
val it=p0 as SemanticsPropertyReceiver
val value="Show whole image"
s2.x_2.d(value,it)
Unit
}
15->{
val it=p0 as SemanticsPropertyReceiver
val value="Collapse figure"
s2.x_2.d(value,it)
Unit
}
16->{
val it=p0 as Int
// Cases 16 and 17 ignore their input and return fixed values.
40
}
17->{
val it=p0 as Int
60
}
// For example, 90 gives 15.
18->(p0 as Int)/6
19->(p0 as ThemeCache).colors
20->(p0 as ThemeCache).shapes
21->(p0 as ThemeCache).typography
22->{
val span=p0 as v2.c_2
(span)!is v2.u_2
}
23->{
val range=p0 as v2.r_2
"[${range.b}, ${range.c})"
}
24->{
val list=p0 as List<*>
// Index 3 must exist or the list access throws; each null or false element becomes a null style.
val first=list[0]
val converter1=v2.e0_2.i.j as Function1<Any?,Any?>
val firstStyle=if(first==false||first==null)null else converter1.invoke(first)as v2.g0_2?
val second=list[1]
val converter2=v2.e0_2.i.j as Function1<Any?,Any?>
val secondStyle=if(second==false||second==null)null else converter2.invoke(second)as v2.g0_2?
val third=list[2]
val converter3=v2.e0_2.i.j as Function1<Any?,Any?>
val thirdStyle=if(third==false||third==null)null else converter3.invoke(third)as v2.g0_2?
val fourth=list[3]
val converter4=v2.e0_2.i.j as Function1<Any?,Any?>
val fourthStyle=if(fourth==false||fourth==null)null else converter4.invoke(fourth)as v2.g0_2?
v2.m0_2(firstStyle,secondStyle,thirdStyle,fourthStyle)
}
25->{
val list=p0 as List<*>
val rangesValue=list[1]
val converter=v2.e0_2.b.j as Function1<Any?,Any?>
val ranges=if(rangesValue==false||rangesValue==null)null else converter.invoke(rangesValue)as List<*>?
val textValue=list[0]
// Index 0 must hold a non-null string, or the !! below throws; index 1 may be null or false.
val text=textValue as String?
v2.h_2(ranges,text!!)
}
26->{
val it=p0 as Int
h3.l_2(it)
}
27->{
val list=p0 as List<*>
// Any Number is accepted, so an Int 3 becomes 3.0f.
val first=(list[0]as Number).toFloat()
val second=(list[1]as Number).toFloat()
val it=h3.p_2(first,second)
it
}
28->{
val it=p0 as List<*>
val start=h3.q_2.c
val firstValue=it[0]
val converter=v2.e0_2.x.j as Function1<Any?,Any?>
// Only null counts as absent here, and a null at either index fails at the !! below.
val firstUnit=if(firstValue==null)null else converter.invoke(firstValue)as i3.o_2?
val firstLine=firstUnit!!
val restValue=it[1]
val converter1=v2.e0_2.x.j as Function1<Any?,Any?>
val restUnit=if(restValue==null)null else converter1.invoke(restValue)as i3.o_2?
val restLine=restUnit!!
h3.q_2(firstLine,restLine)
}
else->{
val it=p0 as Int
androidx.compose.ui.text.font.FontWeight(it)
}

 }
}
}
