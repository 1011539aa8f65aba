// Stands in for node.NodeFactories, NodeFactory, ComposeSetterKey and ComposeSetterBlock, readable names of
// androidx.compose.ui.node.ComposeUiNode.Companion (k2.g_2) in the auth screens' decompiled code: the node constructor
// and the setters that an inlined Layout applies; each hands on to k2.g_2's.
package node;

public final class NodeFactories {
    private NodeFactories() {}

    public static final NodeFactory constructor = new NodeFactory(k2.g_2.b);
    public static final ComposeSetterKey setModifier = new ComposeSetterKey(k2.g_2.d);
    public static final ComposeSetterKey setCompositionLocalMap = new ComposeSetterKey(k2.g_2.e);
    public static final ComposeSetterKey setLocalMap = setCompositionLocalMap;
    public static final ComposeSetterKey setMeasurePolicy = new ComposeSetterKey(k2.g_2.f);
    public static final ComposeSetterKey setCompositeKeyHash = new ComposeSetterKey(k2.g_2.g);
    public static final ComposeSetterKey setKeyHash = setCompositeKeyHash;
    public static final ComposeSetterBlock nodeCheck = new ComposeSetterBlock(k2.g_2.h);
    public static final ComposeSetterBlock nodeBlock = nodeCheck;
}
