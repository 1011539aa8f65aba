// Stands in for h9.g_2, R8's name for ink.path.InkPoint (x, y, cumLen read as a, b_3, c): the alias is the app's type,
// and RoiOverlayDrawer's readers of a, b_3 and c stand beside it in app.notebook.ui.
package h9

typealias g_2 = ink.path.InkPoint
