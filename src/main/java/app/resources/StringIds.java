package app.resources;

/**
 * Holds string ids as static fields that aren't final, so they aren't compile-time constants. A
 * switch can't use them as case labels, and any assignment changes the id seen by every later
 * reader. Abstract only blocks instances.
 */
public abstract class StringIds {
	/**
	 * Each name ends in its value in hex, e.g. 0x7f14003b = 2132017211 and 0x7f1400a3 =
	 * 2132017315. Keep name and value in step when editing; the order of fields carries no
	 * meaning.
	 */
	public static int string_7f14003b = 2132017211;
	public static int string_7f1400a3 = 2132017315;
	public static int string_7f14003d = 2132017213;
	public static int string_7f1400a4 = 2132017316;
	public static int string_7f14003f = 2132017215;
	public static int string_7f1400a6 = 2132017318;
	public static int string_7f140041 = 2132017217;
	public static int string_7f1400a8 = 2132017320;
	public static int string_7f140043 = 2132017219;
	public static int string_7f1400a9 = 2132017321;
	public static int string_7f140045 = 2132017221;
	public static int string_7f1400aa = 2132017322;
	public static int string_7f140047 = 2132017223;
	public static int string_7f1400ab = 2132017323;
	public static int string_7f140049 = 2132017225;
	public static int string_7f1400ae = 2132017326;
	public static int string_7f14004a = 2132017226;
	public static int string_7f1400af = 2132017327;
	public static int string_7f14004d = 2132017229;
	public static int string_7f1400b1 = 2132017329;
	public static int string_7f14004f = 2132017231;
	public static int string_7f1400b2 = 2132017330;
	public static int string_7f140051 = 2132017233;
	public static int string_7f1400b4 = 2132017332;
	public static int string_7f140053 = 2132017235;
	public static int string_7f1400b5 = 2132017333;
	public static int string_7f140055 = 2132017237;
	public static int string_7f1400b6 = 2132017334;
	public static int string_7f140057 = 2132017239;
	public static int string_7f1400bf = 2132017343;
	public static int string_7f140059 = 2132017241;
	public static int string_7f1400c3 = 2132017347;
	public static int string_7f14005b = 2132017243;
	public static int string_7f1400c4 = 2132017348;
	public static int string_7f14005c = 2132017244;
	public static int string_7f1400c5 = 2132017349;
	public static int string_7f14005f = 2132017247;
	public static int string_7f1400c7 = 2132017351;
	public static int string_7f140061 = 2132017249;
	public static int string_7f1400cf = 2132017359;
	public static int string_7f140063 = 2132017251;
	public static int string_7f1400d0 = 2132017360;
	public static int string_7f140065 = 2132017253;
	public static int string_7f1400d1 = 2132017361;
	public static int string_7f140067 = 2132017255;
	public static int string_7f1400d2 = 2132017362;
	public static int string_7f140069 = 2132017257;
	public static int string_7f1400d4 = 2132017364;
	public static int string_7f14006b = 2132017259;
	public static int string_7f14006c = 2132017260;
	/**
	 * 0x7f140003 = 2132017155 is the lowest value here. Nothing exists for 0x7f140004 to
	 * 0x7f140007, so no string may be reached by adding an offset to another field.
	 */
	public static int string_7f140003 = 2132017155;
	public static int string_7f14006d = 2132017261;
	public static int string_7f140008 = 2132017160;
	public static int string_7f14006e = 2132017262;
	public static int string_7f140009 = 2132017161;
	public static int string_7f14006f = 2132017263;
	public static int string_7f14000c = 2132017164;
	public static int string_7f140071 = 2132017265;
	public static int string_7f14000d = 2132017165;
	public static int string_7f140073 = 2132017267;
	public static int string_7f14000f = 2132017167;
	public static int string_7f140075 = 2132017269;
	public static int string_7f140011 = 2132017169;
	public static int string_7f140078 = 2132017272;
	public static int string_7f14001b = 2132017179;
	public static int string_7f14007c = 2132017276;
	public static int string_7f14001d = 2132017181;
	public static int string_7f140081 = 2132017281;
	public static int string_7f14001f = 2132017183;
	public static int string_7f140082 = 2132017282;
	public static int string_7f140020 = 2132017184;
	public static int string_7f140083 = 2132017283;
	public static int string_7f140021 = 2132017185;
	public static int string_7f140084 = 2132017284;
	public static int string_7f140023 = 2132017187;
	public static int string_7f140086 = 2132017286;
	public static int string_7f140024 = 2132017188;
	public static int string_7f140087 = 2132017287;
	public static int string_7f140026 = 2132017190;
	public static int string_7f140088 = 2132017288;
	public static int string_7f140027 = 2132017191;
	public static int string_7f140089 = 2132017289;
	public static int string_7f140029 = 2132017193;
	public static int string_7f14008a = 2132017290;
	public static int string_7f14002a = 2132017194;
	public static int string_7f14008b = 2132017291;
	public static int string_7f14002c = 2132017196;
	public static int string_7f14008f = 2132017295;
	public static int string_7f14002d = 2132017197;
	public static int string_7f140091 = 2132017297;
	public static int string_7f14002f = 2132017199;
	public static int string_7f140092 = 2132017298;
	public static int string_7f140031 = 2132017201;
	public static int string_7f140095 = 2132017301;
	public static int string_7f140033 = 2132017203;
	public static int string_7f140096 = 2132017302;
	public static int string_7f140035 = 2132017205;
	public static int string_7f140097 = 2132017303;
	public static int string_7f140037 = 2132017207;
	public static int string_7f140098 = 2132017304;
	public static int string_7f140039 = 2132017209;
	public static int string_7f1400a2 = 2132017314;
}
