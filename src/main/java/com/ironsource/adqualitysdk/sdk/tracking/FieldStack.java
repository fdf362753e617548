/*
 * Keeps a stack of levels, each a list of Field objects; depth is the index of the top level.
 * addField and removeField touch only the top level. pushLevel and popLevel add and drop a whole
 * level.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldStack
{
    private int depth = -1;

    private List levels = new ArrayList();

    public FieldStack()
    {
        // Creates level 0, so depth is 0 after construction and addField works before any
        // pushLevel.
        levels.add(++depth, new ArrayList());
    }

    final List getLevels()
    {
        return levels;
    }

    final void pushLevel()
    {
        depth += 1;
        levels.add(depth, new ArrayList());
    }

    final void addField(Field field)
    {
        ((List) levels.get(depth)).add(field);
    }

    final void popLevel()
    {
        // Removes by index, dropping the top level with all its fields. Each call should match an
        // earlier pushLevel: popping level 0 leaves depth at -1, and a later addField would then
        // index -1.
        levels.remove(depth);
        depth -= 1;
    }

    final void removeField(Field field)
    {
        ((List) levels.get(depth)).remove(field);
    }
}
