/*
 * Groups int constants named as styles in one final class with no methods. Each field is a
 * compile-time constant, so javac copies its value into any class that reads it. A changed value
 * takes effect there only after that class is recompiled.
 */
package app.resources;

public final class ResourceIds
{
    /**
     * The upper-case series runs styleA to styleZ, then styleA0 to styleZ0, and its values climb
     * in declaration order. They are not contiguous: styleA and styleB differ by 2, while styleF
     * and styleG differ by 53, so no entry can be derived from its neighbour.
     */
    public static final int styleA = 2131951932;
    public static final int styleB = 2131951934;
    public static final int styleC = 2131951943;
    public static final int styleD = 2131951945;
    public static final int styleE = 2131951946;
    public static final int styleF = 2131951947;
    public static final int styleG = 2131952000;
    public static final int styleH = 2131952001;
    public static final int styleI = 2131952002;
    public static final int styleJ = 2131952003;
    public static final int styleK = 2131952008;
    public static final int styleL = 2131952009;
    public static final int styleM = 2131952010;
    public static final int styleN = 2131952012;
    public static final int styleO = 2131952013;
    public static final int styleP = 2131952054;
    public static final int styleQ = 2131952055;
    public static final int styleR = 2131952135;
    public static final int styleS = 2131952137;
    public static final int styleT = 2131952148;
    public static final int styleU = 2131952156;
    public static final int styleV = 2131952157;
    public static final int styleW = 2131952158;
    public static final int styleX = 2131952159;
    public static final int styleY = 2131952160;
    public static final int styleZ = 2131952161;
    public static final int styleA0 = 2131952202;
    public static final int styleB0 = 2131952203;
    public static final int styleC0 = 2131952251;
    public static final int styleD0 = 2131952252;
    public static final int styleE0 = 2131952253;
    public static final int styleF0 = 2131952269;
    public static final int styleG0 = 2131952270;
    public static final int styleH0 = 2131952271;
    public static final int styleI0 = 2131952272;
    public static final int styleJ0 = 2131952273;
    public static final int styleK0 = 2131952274;
    public static final int styleL0 = 2131952275;
    public static final int styleM0 = 2131952276;
    public static final int styleN0 = 2131952277;
    public static final int styleO0 = 2131952278;
    public static final int styleP0 = 2131952279;
    public static final int styleQ0 = 2131952280;
    public static final int styleR0 = 2131952281;
    public static final int styleS0 = 2131952282;
    public static final int styleT0 = 2131952304;
    public static final int styleU0 = 2131952306;
    public static final int styleV0 = 2131952309;
    public static final int styleW0 = 2131952319;
    public static final int styleX0 = 2131952320;
    public static final int styleY0 = 2131952321;
    public static final int styleZ0 = 2131952322;
    /**
     * From here the lower-case names come in groups per letter: the bare name, then its 0 form,
     * and for a through h also a 1 form. Values inside a group are far apart, for example
     * styleLowerA is 2131951819 and styleLowerA0 is 2131952162, so the fields are not sorted by
     * value.
     */
    public static final int styleLowerA = 2131951819;
    public static final int styleLowerA0 = 2131952162;
    /**
     * styleLowerA1 (2131952323) is one above styleZ0 (2131952322), and the 1 forms for a through h
     * continue that run in steps of one up to 2131952330.
     */
    public static final int styleLowerA1 = 2131952323;
    public static final int styleLowerB = 2131951823;
    public static final int styleLowerB0 = 2131952163;
    public static final int styleLowerB1 = 2131952324;
    public static final int styleLowerC = 2131951881;
    public static final int styleLowerC0 = 2131952164;
    public static final int styleLowerC1 = 2131952325;
    public static final int styleLowerD = 2131951882;
    public static final int styleLowerD0 = 2131952166;
    public static final int styleLowerD1 = 2131952326;
    public static final int styleLowerE = 2131951883;
    public static final int styleLowerE0 = 2131952167;
    public static final int styleLowerE1 = 2131952327;
    public static final int styleLowerF = 2131951885;
    public static final int styleLowerF0 = 2131952168;
    public static final int styleLowerF1 = 2131952328;
    public static final int styleLowerG = 2131951886;
    public static final int styleLowerG0 = 2131952169;
    public static final int styleLowerG1 = 2131952329;
    public static final int styleLowerH = 2131951887;
    public static final int styleLowerH0 = 2131952170;
    public static final int styleLowerH1 = 2131952330;
    /**
     * From styleLowerI on, each group has only the bare and 0 forms.
     */
    public static final int styleLowerI = 2131951890;
    public static final int styleLowerI0 = 2131952171;
    public static final int styleLowerJ = 2131951891;
    public static final int styleLowerJ0 = 2131952172;
    public static final int styleLowerK = 2131951893;
    public static final int styleLowerK0 = 2131952173;
    public static final int styleLowerL = 2131951901;
    public static final int styleLowerL0 = 2131952174;
    public static final int styleLowerM = 2131951917;
    public static final int styleLowerM0 = 2131952175;
    public static final int styleLowerN = 2131951918;
    public static final int styleLowerN0 = 2131952176;
    public static final int styleLowerO = 2131951919;
    public static final int styleLowerO0 = 2131952177;
    public static final int styleLowerP = 2131951920;
    public static final int styleLowerP0 = 2131952178;
    public static final int styleLowerQ = 2131951921;
    public static final int styleLowerQ0 = 2131952179;
    public static final int styleLowerR = 2131951923;
    public static final int styleLowerR0 = 2131952180;
    public static final int styleLowerS = 2131951924;
    public static final int styleLowerS0 = 2131952181;
    public static final int styleLowerT = 2131951925;
    public static final int styleLowerT0 = 2131952182;
    public static final int styleLowerU = 2131951926;
    public static final int styleLowerU0 = 2131952183;
    public static final int styleLowerV = 2131951927;
    public static final int styleLowerV0 = 2131952189;
    public static final int styleLowerW = 2131951928;
    public static final int styleLowerW0 = 2131952190;
    public static final int styleLowerX = 2131951929;
    public static final int styleLowerX0 = 2131952191;
    public static final int styleLowerY = 2131951930;
    public static final int styleLowerY0 = 2131952192;
    public static final int styleLowerZ = 2131951931;
    /**
     * styleLowerZ0 (2131952201) is one below styleA0 (2131952202), so the lower-case 0 forms end
     * just before the second upper-case series.
     */
    public static final int styleLowerZ0 = 2131952201;
}
