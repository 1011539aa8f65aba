/*
 * Maps an index to a list element and passes it to source, which must be a MultiLambda; both kind
 * branches do the same thing.
 */
package app.vallavik.ui;

import java.util.List;

import app.screen.MultiLambda;

import kotlin.jvm.functions.Function1;

public final class IndexedMapper implements Function1 {
    public final int kind;
    public final Function1 source;
    public final List items;

    public IndexedMapper(int i, Function1 function1, List list) {
        this.kind = i;
        this.source = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.kind) {
            case 0 -> {
                // E.g. with items [a, b], argument 1 calls source with b; an index outside the
                // list fails in List.get.
                int index = ((Number) obj).intValue();
                yield ((MultiLambda) this.source).invoke(this.items.get(index));
            }
            default -> {
                int index2 = ((Number) obj).intValue();
                yield ((MultiLambda) this.source).invoke(this.items.get(index2));
            }
        };
    }
}
