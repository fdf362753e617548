package app.tracking;

public abstract class ArrayShuffle {
    public static int cursorA;
    public static int cursorB;
    public static final Object lock = new Object();

    /*
    Переставляет символы по битовой маске: символ, чей бит равен integer, идёт в первые 4 позиции,
    остальные — начиная с позиции 4; когда хвост заполнен, символы пишутся в начало.
     */
    public static char[] permuteChars(long structureBitmask, char[] charPool, int integer) {
        int left = 0;
        int right = 4;
        char[] transformed = new char[charPool.length];
        for (int i = 0; i < charPool.length; i++) {
            if (((structureBitmask >>> i) & 1L) == integer && left < 4 || right >= transformed.length) {
                transformed[left] = charPool[i];
                left++;
            } else {
                transformed[right] = charPool[i];
                right++;
            }
        }
        return transformed;
    }
}
