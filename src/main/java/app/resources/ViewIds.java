package app.resources;

/**
 * Holds view ids as static int fields; abstract only blocks instances. The fields aren't final, so
 * they are not compile-time constants. A switch can't use them as case labels, and an assignment
 * anywhere changes the id that every later reader sees.
 */
public abstract class ViewIds {
	/**
	 * Each name ends in its value in hex, e.g. 0x7f0a00cb = 2131361995. Field order means nothing,
	 * since two ranges are interleaved. A new entry can go anywhere as long as its name and value
	 * agree.
	 */
	public static int id_7f0a00cb = 2131361995;
	public static int id_7f0a019a = 2131362202;
	public static int id_7f0a00cc = 2131361996;
	public static int id_7f0a019b = 2131362203;
	public static int id_7f0a00cd = 2131361997;
	public static int id_7f0a0227 = 2131362343;
	public static int id_7f0a00ce = 2131361998;
	public static int id_7f0a0279 = 2131362425;
	public static int id_7f0a00cf = 2131361999;
	public static int id_7f0a0282 = 2131362434;
	public static int id_7f0a00d0 = 2131362000;
	public static int id_7f0a0286 = 2131362438;
	public static int id_7f0a00d1 = 2131362001;
	public static int id_7f0a0287 = 2131362439;
	public static int id_7f0a00d2 = 2131362002;
	public static int id_7f0a0289 = 2131362441;
	public static int id_7f0a00d3 = 2131362003;
	public static int id_7f0a02c4 = 2131362500;
	public static int id_7f0a00d4 = 2131362004;
	public static int id_7f0a02d0 = 2131362512;
	public static int id_7f0a00d5 = 2131362005;
	public static int id_7f0a02da = 2131362522;
	public static int id_7f0a00d6 = 2131362006;
	public static int id_7f0a02ff = 2131362559;
	public static int id_7f0a00d7 = 2131362007;
	public static int id_7f0a0304 = 2131362564;
	public static int id_7f0a00d8 = 2131362008;
	public static int id_7f0a0313 = 2131362579;
	public static int id_7f0a00d9 = 2131362009;
	public static int id_7f0a0315 = 2131362581;
	public static int id_7f0a00da = 2131362010;
	public static int id_7f0a0328 = 2131362600;
	public static int id_7f0a00db = 2131362011;
	public static int id_7f0a0329 = 2131362601;
	public static int id_7f0a00dc = 2131362012;
	public static int id_7f0a0347 = 2131362631;
	public static int id_7f0a00dd = 2131362013;
	public static int id_7f0a0372 = 2131362674;
	public static int id_7f0a00de = 2131362014;
	public static int id_7f0a0375 = 2131362677;
	public static int id_7f0a00df = 2131362015;
	public static int id_7f0a037d = 2131362685;
	public static int id_7f0a00e0 = 2131362016;
	public static int id_7f0a037f = 2131362687;
	public static int id_7f0a00e1 = 2131362017;
	public static int id_7f0a0393 = 2131362707;
	public static int id_7f0a00e2 = 2131362018;
	public static int id_7f0a0394 = 2131362708;
	public static int id_7f0a00e3 = 2131362019;
	public static int id_7f0a039a = 2131362714;
	public static int id_7f0a00e4 = 2131362020;
	public static int id_7f0a039b = 2131362715;
	/**
	 * 0x7f0a0013 = 2131361811 opens the lower range. Values have gaps (nothing between 0x7f0a00e7
	 * and 0x7f0a00f8), so no code may reach one id by adding one to another.
	 */
	public static int id_7f0a0013 = 2131361811;
	public static int id_7f0a00e5 = 2131362021;
	public static int id_7f0a03a1 = 2131362721;
	public static int id_7f0a0014 = 2131361812;
	public static int id_7f0a00e6 = 2131362022;
	public static int id_7f0a03a8 = 2131362728;
	public static int id_7f0a0015 = 2131361813;
	public static int id_7f0a00e7 = 2131362023;
	public static int id_7f0a0016 = 2131361814;
	public static int id_7f0a00f8 = 2131362040;
	public static int id_7f0a0017 = 2131361815;
	public static int id_7f0a00f9 = 2131362041;
	public static int id_7f0a0018 = 2131361816;
	public static int id_7f0a0104 = 2131362052;
	public static int id_7f0a0019 = 2131361817;
	public static int id_7f0a0148 = 2131362120;
	public static int id_7f0a001a = 2131361818;
	public static int id_7f0a0160 = 2131362144;
	public static int id_7f0a001b = 2131361819;
	public static int id_7f0a0164 = 2131362148;
	public static int id_7f0a001c = 2131361820;
	public static int id_7f0a0174 = 2131362164;
	public static int id_7f0a001d = 2131361821;
	public static int id_7f0a0176 = 2131362166;
	public static int id_7f0a001e = 2131361822;
	public static int id_7f0a0177 = 2131362167;
	public static int id_7f0a001f = 2131361823;
	public static int id_7f0a0178 = 2131362168;
	public static int id_7f0a0020 = 2131361824;
	public static int id_7f0a017d = 2131362173;
	public static int id_7f0a0021 = 2131361825;
	public static int id_7f0a017e = 2131362174;
	public static int id_7f0a0022 = 2131361826;
	public static int id_7f0a017f = 2131362175;
	public static int id_7f0a0023 = 2131361827;
	public static int id_7f0a0180 = 2131362176;
	public static int id_7f0a0067 = 2131361895;
	public static int id_7f0a0181 = 2131362177;
	public static int id_7f0a007e = 2131361918;
	public static int id_7f0a0182 = 2131362178;
	public static int id_7f0a007f = 2131361919;
	public static int id_7f0a0192 = 2131362194;
	public static int id_7f0a009a = 2131361946;
	public static int id_7f0a0193 = 2131362195;
	public static int id_7f0a00a4 = 2131361956;
	public static int id_7f0a0194 = 2131362196;
	public static int id_7f0a00c4 = 2131361988;
	public static int id_7f0a0195 = 2131362197;
	public static int id_7f0a00c7 = 2131361991;
	public static int id_7f0a0196 = 2131362198;
	public static int id_7f0a00c9 = 2131361993;
	public static int id_7f0a0197 = 2131362199;
	public static int id_7f0a00ca = 2131361994;
	public static int id_7f0a0199 = 2131362201;
}
