/*
 * Maps each drawable resource name the app uses onto a fixed int resource ID, and holds nothing
 * but those constants: there are no methods, no mutable state and no call order to respect. The
 * IDs follow the Android resource-ID layout 0xPPTTEEEE, where 0x7f is the application package,
 * 0x02 is the type byte shared by every field here, and the low 16 bits are the entry index.
 * Almost all entries are numbered in ascending order of their names. Because of that, theme
 * variants of one image sit side by side, and any name inserted among them renumbers every later
 * field.
 */
package com.priremex.batterysave.international;

/**
 * Every field is a static final int with a constant initializer, so javac copies its value into
 * each class that reads it at compile time. A class compiled against an older copy of this table
 * keeps the old number until it is recompiled itself. The same property lets these names serve as
 * switch case labels. Taken together, the 544 fields use each value from 0x7f020000 to 0x7f02021f
 * exactly once.
 */
public final class R$drawable {
    /**
     * Entry indexes start at zero. action_bar_bg gets 0x7f020000, and each following name in this
     * sorted run adds one, so actionbar_text_bg, at index 3, is 0x7f020003.
     */
    public static final int action_bar_bg = 0x7f020000;
    public static final int actionbar_btnbg_left = 0x7f020001;
    public static final int actionbar_btnbg_right = 0x7f020002;
    public static final int actionbar_text_bg = 0x7f020003;
    /**
     * The add_ names end in a digit rather than an on/off or theme pair. Only camouflage has a
     * second image, add_camouflage2 at 0x7f020005, right after add_camouflage1.
     */
    public static final int add_camouflage1 = 0x7f020004;
    public static final int add_camouflage2 = 0x7f020005;
    public static final int add_coolblack1 = 0x7f020006;
    public static final int add_cowboy1 = 0x7f020007;
    /**
     * The airpalne group holds 19 names, from 0x7f020008 to 0x7f02001a. Its camouflage forms use
     * the suffix _amouflage, while battery_back_ and call2g_ use _camouflage, so a name built from
     * a theme word has to be spelled per group. The gps group at 0x7f020167 has the same 19
     * suffixes in the same order, so adding 0x15f maps one onto the other: airpalne_on_game
     * 0x7f020014 plus 0x15f gives gps_on_game 0x7f020173.
     */
    public static final int airpalne = 0x7f020008;
    public static final int airpalne01 = 0x7f020009;
    public static final int airpalne_amouflage = 0x7f02000a;
    public static final int airpalne_coolblack = 0x7f02000b;
    public static final int airpalne_coolblack01 = 0x7f02000c;
    public static final int airpalne_cowboy = 0x7f02000d;
    public static final int airpalne_cowboy01 = 0x7f02000e;
    public static final int airpalne_game = 0x7f02000f;
    /**
     * The _on forms sort after airpalne_game and before airpalne_simpleblue, because "on" falls
     * between "game" and "simpleblue". Wood is the only theme with a second _on image,
     * airpalne_on_wood01.
     */
    public static final int airpalne_on = 0x7f020010;
    public static final int airpalne_on_amouflage = 0x7f020011;
    public static final int airpalne_on_coolblack = 0x7f020012;
    public static final int airpalne_on_cowboy = 0x7f020013;
    public static final int airpalne_on_game = 0x7f020014;
    public static final int airpalne_on_simpleblue = 0x7f020015;
    public static final int airpalne_on_wood = 0x7f020016;
    public static final int airpalne_on_wood01 = 0x7f020017;
    public static final int airpalne_simpleblue = 0x7f020018;
    public static final int airpalne_simpleblue01 = 0x7f020019;
    public static final int airpalne_wood = 0x7f02001a;
    /**
     * arrows and arrows_h are neighbours at 0x7f02001b and 0x7f02001c. The same bare-name plus _h
     * pairing appears again for light and light_h at 0x7f020194 and 0x7f020195.
     */
    public static final int arrows = 0x7f02001b;
    public static final int arrows_h = 0x7f02001c;
    /**
     * b0 to b100 are 101 fields spanning 0x7f02001d to 0x7f020081, but the names are sorted as
     * text, not as numbers. So b1 is 0x7f02001e, b10 follows at 0x7f02001f, b100 comes at
     * 0x7f020020, and b2 only arrives at 0x7f02002a. The ID of bN therefore cannot be found as b0
     * plus N. For N = 2 that sum gives 0x7f02001f, which is b10.
     */
    public static final int b0 = 0x7f02001d;
    public static final int b1 = 0x7f02001e;
    public static final int b10 = 0x7f02001f;
    /**
     * b100 sits between b10 and b11 because "b100" sorts after "b10" and before "b11". It is the
     * only three-digit name in the run.
     */
    public static final int b100 = 0x7f020020;
    public static final int b11 = 0x7f020021;
    public static final int b12 = 0x7f020022;
    public static final int b13 = 0x7f020023;
    public static final int b14 = 0x7f020024;
    public static final int b15 = 0x7f020025;
    public static final int b16 = 0x7f020026;
    public static final int b17 = 0x7f020027;
    public static final int b18 = 0x7f020028;
    public static final int b19 = 0x7f020029;
    /**
     * Each single-digit bN from b2 to b9 starts a block of eleven: the name itself, then bN0 to
     * bN9. For example, b2 at 0x7f02002a is followed by b20 to b29 up to 0x7f020034, and b3
     * resumes at 0x7f020035. The b1 block holds twelve entries, because b100 falls inside it.
     */
    public static final int b2 = 0x7f02002a;
    public static final int b20 = 0x7f02002b;
    public static final int b21 = 0x7f02002c;
    public static final int b22 = 0x7f02002d;
    public static final int b23 = 0x7f02002e;
    public static final int b24 = 0x7f02002f;
    public static final int b25 = 0x7f020030;
    public static final int b26 = 0x7f020031;
    public static final int b27 = 0x7f020032;
    public static final int b28 = 0x7f020033;
    public static final int b29 = 0x7f020034;
    public static final int b3 = 0x7f020035;
    public static final int b30 = 0x7f020036;
    public static final int b31 = 0x7f020037;
    public static final int b32 = 0x7f020038;
    public static final int b33 = 0x7f020039;
    public static final int b34 = 0x7f02003a;
    public static final int b35 = 0x7f02003b;
    public static final int b36 = 0x7f02003c;
    public static final int b37 = 0x7f02003d;
    public static final int b38 = 0x7f02003e;
    public static final int b39 = 0x7f02003f;
    public static final int b4 = 0x7f020040;
    public static final int b40 = 0x7f020041;
    public static final int b41 = 0x7f020042;
    public static final int b42 = 0x7f020043;
    public static final int b43 = 0x7f020044;
    public static final int b44 = 0x7f020045;
    public static final int b45 = 0x7f020046;
    public static final int b46 = 0x7f020047;
    public static final int b47 = 0x7f020048;
    public static final int b48 = 0x7f020049;
    public static final int b49 = 0x7f02004a;
    public static final int b5 = 0x7f02004b;
    public static final int b50 = 0x7f02004c;
    public static final int b51 = 0x7f02004d;
    public static final int b52 = 0x7f02004e;
    public static final int b53 = 0x7f02004f;
    public static final int b54 = 0x7f020050;
    public static final int b55 = 0x7f020051;
    public static final int b56 = 0x7f020052;
    public static final int b57 = 0x7f020053;
    public static final int b58 = 0x7f020054;
    public static final int b59 = 0x7f020055;
    public static final int b6 = 0x7f020056;
    public static final int b60 = 0x7f020057;
    public static final int b61 = 0x7f020058;
    public static final int b62 = 0x7f020059;
    public static final int b63 = 0x7f02005a;
    public static final int b64 = 0x7f02005b;
    public static final int b65 = 0x7f02005c;
    public static final int b66 = 0x7f02005d;
    public static final int b67 = 0x7f02005e;
    public static final int b68 = 0x7f02005f;
    public static final int b69 = 0x7f020060;
    public static final int b7 = 0x7f020061;
    public static final int b70 = 0x7f020062;
    public static final int b71 = 0x7f020063;
    public static final int b72 = 0x7f020064;
    public static final int b73 = 0x7f020065;
    public static final int b74 = 0x7f020066;
    public static final int b75 = 0x7f020067;
    public static final int b76 = 0x7f020068;
    public static final int b77 = 0x7f020069;
    public static final int b78 = 0x7f02006a;
    public static final int b79 = 0x7f02006b;
    public static final int b8 = 0x7f02006c;
    public static final int b80 = 0x7f02006d;
    public static final int b81 = 0x7f02006e;
    public static final int b82 = 0x7f02006f;
    public static final int b83 = 0x7f020070;
    public static final int b84 = 0x7f020071;
    public static final int b85 = 0x7f020072;
    public static final int b86 = 0x7f020073;
    public static final int b87 = 0x7f020074;
    public static final int b88 = 0x7f020075;
    public static final int b89 = 0x7f020076;
    public static final int b9 = 0x7f020077;
    public static final int b90 = 0x7f020078;
    public static final int b91 = 0x7f020079;
    public static final int b92 = 0x7f02007a;
    public static final int b93 = 0x7f02007b;
    public static final int b94 = 0x7f02007c;
    public static final int b95 = 0x7f02007d;
    public static final int b96 = 0x7f02007e;
    public static final int b97 = 0x7f02007f;
    public static final int b98 = 0x7f020080;
    /**
     * b99, at 0x7f020081, is the last entry of the run, even though b100 is the largest number in
     * it.
     */
    public static final int b99 = 0x7f020081;
    /**
     * The background_ set has six names and no coolblack entry. Its plain image is spelled
     * background_defalut, while battery_back_ and call2g_ use _default and pro_ uses _def, so each
     * group's default name must be copied exactly as written.
     */
    public static final int background_camouflage = 0x7f020082;
    public static final int background_cowboy = 0x7f020083;
    public static final int background_defalut = 0x7f020084;
    public static final int background_game = 0x7f020085;
    public static final int background_simpleblue = 0x7f020086;
    public static final int background_wood = 0x7f020087;
    /**
     * battery_back_ offers only camouflage, cowboy, default, game and wood; there is no coolblack
     * or simpleblue field for it.
     */
    public static final int battery_back_camouflage = 0x7f020088;
    public static final int battery_back_cowboy = 0x7f020089;
    public static final int battery_back_default = 0x7f02008a;
    public static final int battery_back_game = 0x7f02008b;
    public static final int battery_back_wood = 0x7f02008c;
    /**
     * The battery_clock_ entries come in off/on pairs, off first and one step apart, for example
     * camouflage_off 0x7f02008e and camouflage_on 0x7f02008f. battery_clock_back_black stands
     * alone before them. The untagged battery_clock_off/on pair lands between game and simpleblue,
     * at 0x7f020098 and 0x7f020099, because of name order.
     */
    public static final int battery_clock_back_black = 0x7f02008d;
    public static final int battery_clock_camouflage_off = 0x7f02008e;
    public static final int battery_clock_camouflage_on = 0x7f02008f;
    public static final int battery_clock_coolblack_off = 0x7f020090;
    public static final int battery_clock_coolblack_on = 0x7f020091;
    public static final int battery_clock_cowboy_off = 0x7f020092;
    public static final int battery_clock_cowboy_on = 0x7f020093;
    public static final int battery_clock_default_off = 0x7f020094;
    public static final int battery_clock_default_on = 0x7f020095;
    public static final int battery_clock_game_off = 0x7f020096;
    public static final int battery_clock_game_on = 0x7f020097;
    public static final int battery_clock_off = 0x7f020098;
    public static final int battery_clock_on = 0x7f020099;
    public static final int battery_clock_simpleblue_off = 0x7f02009a;
    public static final int battery_clock_simpleblue_on = 0x7f02009b;
    public static final int battery_clock_wood_off = 0x7f02009c;
    public static final int battery_clock_wood_on = 0x7f02009d;
    /**
     * battery_in_ has eleven entries, from 0x7f02009e to 0x7f0200a8, five of them default
     * variants. battery_out_ has only nine, lacking defaultcolorlow and defaultcolormiddle, so the
     * in and out IDs for one suffix are not a fixed distance apart. Cowboy differs by 0x0b
     * (0x7f0200a0 to 0x7f0200ab), but game differs by 0x09 (0x7f0200a6 to 0x7f0200af).
     */
    public static final int battery_in_camouflage = 0x7f02009e;
    public static final int battery_in_coolblack = 0x7f02009f;
    public static final int battery_in_cowboy = 0x7f0200a0;
    public static final int battery_in_defaultblue = 0x7f0200a1;
    public static final int battery_in_defaultcolorful = 0x7f0200a2;
    public static final int battery_in_defaultcolorlow = 0x7f0200a3;
    public static final int battery_in_defaultcolormiddle = 0x7f0200a4;
    public static final int battery_in_defaultgreen = 0x7f0200a5;
    public static final int battery_in_game = 0x7f0200a6;
    public static final int battery_in_simpleblue = 0x7f0200a7;
    public static final int battery_in_wood = 0x7f0200a8;
    public static final int battery_out_camouflage = 0x7f0200a9;
    public static final int battery_out_coolblack = 0x7f0200aa;
    public static final int battery_out_cowboy = 0x7f0200ab;
    public static final int battery_out_defaultblue = 0x7f0200ac;
    public static final int battery_out_defaultcolorful = 0x7f0200ad;
    public static final int battery_out_defaultgreen = 0x7f0200ae;
    public static final int battery_out_game = 0x7f0200af;
    public static final int battery_out_simpleblue = 0x7f0200b0;
    public static final int battery_out_wood = 0x7f0200b1;
    public static final int batterytitle_bg = 0x7f0200b2;
    public static final int bkgrnd = 0x7f0200b3;
    /**
     * black takes 0x7f02021d, far beyond its neighbours bkgrnd (0x7f0200b3) and bluetooth
     * (0x7f0200b4). It lies outside the name-ordered run, as do transparent and showpro_dialog,
     * and that run has no gap at the place where black would sort.
     */
    public static final int black = 0x7f02021d;
    /**
     * The bluetooth group has 21 names, two more than airpalne and gps, because it adds
     * bluetooth_amouflage01 and bluetooth_on01_game. Offsets worked out from the airpalne or gps
     * layout therefore do not carry over to this group.
     */
    public static final int bluetooth = 0x7f0200b4;
    public static final int bluetooth01 = 0x7f0200b5;
    public static final int bluetooth_amouflage = 0x7f0200b6;
    public static final int bluetooth_amouflage01 = 0x7f0200b7;
    public static final int bluetooth_coolblack = 0x7f0200b8;
    public static final int bluetooth_coolblack01 = 0x7f0200b9;
    public static final int bluetooth_cowboy = 0x7f0200ba;
    public static final int bluetooth_cowboy01 = 0x7f0200bb;
    public static final int bluetooth_game = 0x7f0200bc;
    public static final int bluetooth_on = 0x7f0200bd;
    public static final int bluetooth_on01_game = 0x7f0200be;
    public static final int bluetooth_on_amouflage = 0x7f0200bf;
    public static final int bluetooth_on_coolblack = 0x7f0200c0;
    public static final int bluetooth_on_cowboy = 0x7f0200c1;
    public static final int bluetooth_on_game = 0x7f0200c2;
    public static final int bluetooth_on_simpleblue = 0x7f0200c3;
    public static final int bluetooth_on_wood = 0x7f0200c4;
    public static final int bluetooth_on_wood01 = 0x7f0200c5;
    public static final int bluetooth_simpleblue = 0x7f0200c6;
    public static final int bluetooth_simpleblue01 = 0x7f0200c7;
    public static final int bluetooth_wood = 0x7f0200c8;
    /**
     * brightness0 opens an eleven-name set, from 0x7f0200c9 to 0x7f0200d3. Its extra second images
     * are brightness001, brightness0_coolblack01, brightness0_cowboy01 and
     * brightness0_simpleblue01.
     */
    public static final int brightness0 = 0x7f0200c9;
    public static final int brightness001 = 0x7f0200ca;
    public static final int brightness0_amouflage = 0x7f0200cb;
    public static final int brightness0_coolblack = 0x7f0200cc;
    public static final int brightness0_coolblack01 = 0x7f0200cd;
    public static final int brightness0_cowboy = 0x7f0200ce;
    public static final int brightness0_cowboy01 = 0x7f0200cf;
    public static final int brightness0_game = 0x7f0200d0;
    public static final int brightness0_simpleblue = 0x7f0200d1;
    public static final int brightness0_simpleblue01 = 0x7f0200d2;
    public static final int brightness0_wood = 0x7f0200d3;
    /**
     * brightness1, brightness2, brightness3 and brightness_a each hold the same seven suffixes
     * (plain, amouflage, coolblack, cowboy, game, simpleblue, wood), so the four blocks step by
     * seven. brightness1_game 0x7f0200d8 plus 7 gives brightness2_game 0x7f0200df, and plus 21
     * gives brightness_a_game 0x7f0200ed.
     */
    public static final int brightness1 = 0x7f0200d4;
    public static final int brightness1_amouflage = 0x7f0200d5;
    public static final int brightness1_coolblack = 0x7f0200d6;
    public static final int brightness1_cowboy = 0x7f0200d7;
    public static final int brightness1_game = 0x7f0200d8;
    public static final int brightness1_simpleblue = 0x7f0200d9;
    public static final int brightness1_wood = 0x7f0200da;
    public static final int brightness2 = 0x7f0200db;
    public static final int brightness2_amouflage = 0x7f0200dc;
    public static final int brightness2_coolblack = 0x7f0200dd;
    public static final int brightness2_cowboy = 0x7f0200de;
    public static final int brightness2_game = 0x7f0200df;
    public static final int brightness2_simpleblue = 0x7f0200e0;
    public static final int brightness2_wood = 0x7f0200e1;
    public static final int brightness3 = 0x7f0200e2;
    public static final int brightness3_amouflage = 0x7f0200e3;
    public static final int brightness3_coolblack = 0x7f0200e4;
    public static final int brightness3_cowboy = 0x7f0200e5;
    public static final int brightness3_game = 0x7f0200e6;
    public static final int brightness3_simpleblue = 0x7f0200e7;
    public static final int brightness3_wood = 0x7f0200e8;
    public static final int brightness_a = 0x7f0200e9;
    public static final int brightness_a_amouflage = 0x7f0200ea;
    public static final int brightness_a_coolblack = 0x7f0200eb;
    public static final int brightness_a_cowboy = 0x7f0200ec;
    public static final int brightness_a_game = 0x7f0200ed;
    public static final int brightness_a_simpleblue = 0x7f0200ee;
    public static final int brightness_a_wood = 0x7f0200ef;
    /**
     * btn_back sits next to btn_back_n and btn_back_p, from 0x7f0200f0 to 0x7f0200f2. The same
     * _n/_p suffix pair recurs for refresh, sort and other_app.
     */
    public static final int btn_back = 0x7f0200f0;
    public static final int btn_back_n = 0x7f0200f1;
    public static final int btn_back_p = 0x7f0200f2;
    public static final int btn_guide_exit = 0x7f0200f3;
    public static final int btn_more_app = 0x7f0200f4;
    public static final int btn_refresh = 0x7f0200f5;
    public static final int btn_save = 0x7f0200f6;
    /**
     * btn_setting_ covers camouflage, default, game, simpleblue and wood; coolblack and cowboy
     * have no entry.
     */
    public static final int btn_setting_camouflage = 0x7f0200f7;
    public static final int btn_setting_default = 0x7f0200f8;
    public static final int btn_setting_game = 0x7f0200f9;
    public static final int btn_setting_simpleblue = 0x7f0200fa;
    public static final int btn_setting_wood = 0x7f0200fb;
    public static final int btn_use_sort = 0x7f0200fc;
    /**
     * btn_widget is followed by btn_widget_off and btn_widget_on. button_off and button_on, a few
     * lines below, form a separate pair at 0x7f020100 and 0x7f020101.
     */
    public static final int btn_widget = 0x7f0200fd;
    public static final int btn_widget_off = 0x7f0200fe;
    public static final int btn_widget_on = 0x7f0200ff;
    public static final int button_off = 0x7f020100;
    public static final int button_on = 0x7f020101;
    /**
     * call2g_ and call3g_ each list the seven themes camouflage, coolblack, cowboy, default, game,
     * simpleblue and wood in one fixed order, and the second block starts right after the first.
     * So call3g_x is call2g_x plus 7: call2g_game 0x7f020106 becomes call3g_game 0x7f02010d.
     */
    public static final int call2g_camouflage = 0x7f020102;
    public static final int call2g_coolblack = 0x7f020103;
    public static final int call2g_cowboy = 0x7f020104;
    public static final int call2g_default = 0x7f020105;
    public static final int call2g_game = 0x7f020106;
    public static final int call2g_simpleblue = 0x7f020107;
    public static final int call2g_wood = 0x7f020108;
    public static final int call3g_camouflage = 0x7f020109;
    public static final int call3g_coolblack = 0x7f02010a;
    public static final int call3g_cowboy = 0x7f02010b;
    public static final int call3g_default = 0x7f02010c;
    public static final int call3g_game = 0x7f02010d;
    public static final int call3g_simpleblue = 0x7f02010e;
    public static final int call3g_wood = 0x7f02010f;
    /**
     * Five charge_state_ entries occupy 0x7f020110 to 0x7f020114 in name order, from
     * charge_state_full to charge_state_woliu.
     */
    public static final int charge_state_full = 0x7f020110;
    public static final int charge_state_kuaisu = 0x7f020111;
    public static final int charge_state_lianxu = 0x7f020112;
    public static final int charge_state_no_charge = 0x7f020113;
    public static final int charge_state_woliu = 0x7f020114;
    /**
     * charging1_ exists for cowboy, default, game, simpleblue and wood, while charging2_ exists
     * only for default, simpleblue and wood. Neither has camouflage or coolblack.
     */
    public static final int charging1_cowboy = 0x7f020115;
    public static final int charging1_default = 0x7f020116;
    public static final int charging1_game = 0x7f020117;
    public static final int charging1_simpleblue = 0x7f020118;
    public static final int charging1_wood = 0x7f020119;
    public static final int charging2_default = 0x7f02011a;
    public static final int charging2_simpleblue = 0x7f02011b;
    public static final int charging2_wood = 0x7f02011c;
    /**
     * close, close_button_normal and close_button_pressed end this sorted stretch at 0x7f02011f.
     * The next value, 0x7f020120, goes to the ad_sdk popup close entry.
     */
    public static final int close = 0x7f02011d;
    public static final int close_button_normal = 0x7f02011e;
    public static final int close_button_pressed = 0x7f02011f;
    /**
     * The com_nordetix_ prefixed entries and the common_signin_btn_ entries share the same
     * 0x7f02 space and numbering as the app's own drawables. Their IDs shift if any drawable is
     * added or removed before them in name order.
     */
    public static final int com_nordetix_ad_sdk_btn_popup_close_n = 0x7f020120;
    /**
     * The ad_sdk exit entries give the left and right buttons both a normal and a pressed
     * background, plus a selector for each of left, middle and right. The middle position has a
     * selector but no normal or pressed image.
     */
    public static final int com_nordetix_ad_sdk_exit_default_icon = 0x7f020121;
    public static final int com_nordetix_ad_sdk_exit_default_pic = 0x7f020122;
    public static final int com_nordetix_ad_sdk_exit_left_btn_normal_bg = 0x7f020123;
    public static final int com_nordetix_ad_sdk_exit_left_btn_pressed_bg = 0x7f020124;
    public static final int com_nordetix_ad_sdk_exit_left_btn_selector = 0x7f020125;
    public static final int com_nordetix_ad_sdk_exit_middle_btn_selector = 0x7f020126;
    public static final int com_nordetix_ad_sdk_exit_right_btn_normal_bg = 0x7f020127;
    public static final int com_nordetix_ad_sdk_exit_right_btn_pressed_bg = 0x7f020128;
    public static final int com_nordetix_ad_sdk_exit_right_btn_selector = 0x7f020129;
    public static final int com_nordetix_ad_sdk_exit_title_bg = 0x7f02012a;
    /**
     * The moreapp entries run from 0x7f02012b to 0x7f02013f. moreapp_ic_new comes first because
     * "ic" sorts before "sdk".
     */
    public static final int com_nordetix_moreapp_ic_new = 0x7f02012b;
    public static final int com_nordetix_moreapp_sdk_actionbar_bg = 0x7f02012c;
    public static final int com_nordetix_moreapp_sdk_android_app_icon_loading = 0x7f02012d;
    public static final int com_nordetix_moreapp_sdk_android_detail_loading = 0x7f02012e;
    public static final int com_nordetix_moreapp_sdk_back = 0x7f02012f;
    public static final int com_nordetix_moreapp_sdk_bg = 0x7f020130;
    public static final int com_nordetix_moreapp_sdk_btn_back_n = 0x7f020131;
    public static final int com_nordetix_moreapp_sdk_btn_back_p = 0x7f020132;
    public static final int com_nordetix_moreapp_sdk_common_listview_headview_red_arrow = 0x7f020133;
    public static final int com_nordetix_moreapp_sdk_common_progressbar = 0x7f020134;
    public static final int com_nordetix_moreapp_sdk_desc_bg = 0x7f020135;
    public static final int com_nordetix_moreapp_sdk_instasave_bg_card = 0x7f020136;
    public static final int com_nordetix_moreapp_sdk_item_android_app_bg = 0x7f020137;
    public static final int com_nordetix_moreapp_sdk_more_bg_item = 0x7f020138;
    public static final int com_nordetix_moreapp_sdk_more_btn_more = 0x7f020139;
    public static final int com_nordetix_moreapp_sdk_more_icon = 0x7f02013a;
    public static final int com_nordetix_moreapp_sdk_more_icon_back = 0x7f02013b;
    public static final int com_nordetix_moreapp_sdk_more_icon_open = 0x7f02013c;
    public static final int com_nordetix_moreapp_sdk_more_icon_star = 0x7f02013d;
    public static final int com_nordetix_moreapp_sdk_more_top_icon_googlestore = 0x7f02013e;
    public static final int com_nordetix_moreapp_sdk_pat_logo = 0x7f02013f;
    /**
     * The common_signin_btn_ set has two parallel halves, icon and text, with twelve names each,
     * starting at 0x7f020140 and 0x7f02014c. So text_x is icon_x plus 12: icon_pressed_dark
     * 0x7f02014a pairs with text_pressed_dark 0x7f020156.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020140;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020141;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020142;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020143;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020144;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020145;
    public static final int common_signin_btn_icon_focus_light = 0x7f020146;
    public static final int common_signin_btn_icon_light = 0x7f020147;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020148;
    public static final int common_signin_btn_icon_normal_light = 0x7f020149;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02014a;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02014b;
    public static final int common_signin_btn_text_dark = 0x7f02014c;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02014d;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02014e;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02014f;
    public static final int common_signin_btn_text_disabled_light = 0x7f020150;
    public static final int common_signin_btn_text_focus_dark = 0x7f020151;
    public static final int common_signin_btn_text_focus_light = 0x7f020152;
    public static final int common_signin_btn_text_light = 0x7f020153;
    public static final int common_signin_btn_text_normal_dark = 0x7f020154;
    public static final int common_signin_btn_text_normal_light = 0x7f020155;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020156;
    public static final int common_signin_btn_text_pressed_light = 0x7f020157;
    /**
     * custom_dialog_bg and the dialog_body, dialog_btn and dialog_title entries are not adjacent,
     * because the default_ names at 0x7f020159 to 0x7f02015b sort between them.
     */
    public static final int custom_dialog_bg = 0x7f020158;
    public static final int default_adapter = 0x7f020159;
    public static final int default_bg = 0x7f02015a;
    public static final int default_video_poster = 0x7f02015b;
    public static final int dialog_body = 0x7f02015c;
    public static final int dialog_btn = 0x7f02015d;
    public static final int dialog_title = 0x7f02015e;
    public static final int divier = 0x7f02015f;
    public static final int divier_hor = 0x7f020160;
    public static final int exit = 0x7f020161;
    public static final int feedback = 0x7f020162;
    /**
     * flower1 to flower4 are consecutive from 0x7f020163, so flowerN equals 0x7f020162 plus N.
     * Unlike bN this works, because no name in the set has two digits.
     */
    public static final int flower1 = 0x7f020163;
    public static final int flower2 = 0x7f020164;
    public static final int flower3 = 0x7f020165;
    public static final int flower4 = 0x7f020166;
    public static final int gps = 0x7f020167;
    public static final int gps01 = 0x7f020168;
    public static final int gps_amouflage = 0x7f020169;
    public static final int gps_coolblack = 0x7f02016a;
    public static final int gps_coolblack01 = 0x7f02016b;
    public static final int gps_cowboy = 0x7f02016c;
    public static final int gps_cowboy01 = 0x7f02016d;
    public static final int gps_game = 0x7f02016e;
    public static final int gps_on = 0x7f02016f;
    public static final int gps_on_amouflage = 0x7f020170;
    public static final int gps_on_coolblack = 0x7f020171;
    public static final int gps_on_cowboy = 0x7f020172;
    public static final int gps_on_game = 0x7f020173;
    public static final int gps_on_simpleblue = 0x7f020174;
    public static final int gps_on_wood = 0x7f020175;
    public static final int gps_on_wood01 = 0x7f020176;
    public static final int gps_simpleblue = 0x7f020177;
    public static final int gps_simpleblue01 = 0x7f020178;
    public static final int gps_wood = 0x7f020179;
    /**
     * The guide entries hold eight names, from 0x7f02017a to 0x7f020181. guide_exit is followed by
     * its off and on forms, while a separate btn_guide_exit sits at 0x7f0200f3.
     */
    public static final int guide = 0x7f02017a;
    public static final int guide_arrow = 0x7f02017b;
    public static final int guide_background = 0x7f02017c;
    public static final int guide_btn_bg = 0x7f02017d;
    public static final int guide_click = 0x7f02017e;
    public static final int guide_exit = 0x7f02017f;
    public static final int guide_exit_off = 0x7f020180;
    public static final int guide_exit_on = 0x7f020181;
    /**
     * ic_launcher (0x7f020182) and icon (0x7f02018f) are different fields with different IDs. The
     * ic_ names between them sort before icon because '_' comes before 'o' in character order.
     */
    public static final int ic_launcher = 0x7f020182;
    /**
     * The four ic_plusone_ sizes (medium, small, standard and tall) occupy 0x7f020183 to
     * 0x7f020186 in name order.
     */
    public static final int ic_plusone_medium_off_client = 0x7f020183;
    public static final int ic_plusone_small_off_client = 0x7f020184;
    public static final int ic_plusone_standard_off_client = 0x7f020185;
    public static final int ic_plusone_tall_off_client = 0x7f020186;
    /**
     * ic_power_system comes first at 0x7f020187. The ic_settings_ entries bluetooth, cell_standby,
     * display, phone_idle, voice_calls and wifi follow, from 0x7f020188 to 0x7f02018d.
     */
    public static final int ic_power_system = 0x7f020187;
    public static final int ic_settings_bluetooth = 0x7f020188;
    public static final int ic_settings_cell_standby = 0x7f020189;
    public static final int ic_settings_display = 0x7f02018a;
    public static final int ic_settings_phone_idle = 0x7f02018b;
    public static final int ic_settings_voice_calls = 0x7f02018c;
    public static final int ic_settings_wifi = 0x7f02018d;
    public static final int ic_stat_gcm = 0x7f02018e;
    public static final int icon = 0x7f02018f;
    public static final int icon_pro = 0x7f020190;
    /**
     * layout_btn_back_ exists only for coolblack and wood.
     */
    public static final int layout_btn_back_coolblack = 0x7f020191;
    public static final int layout_btn_back_wood = 0x7f020192;
    public static final int leftarrow = 0x7f020193;
    public static final int light = 0x7f020194;
    public static final int light_h = 0x7f020195;
    /**
     * listview_back_ and listview_item_back_ each carry seven themes in the same order
     * (camouflage, coolblack, cowboy, default, game, simpleblue, wood). So the item form is the
     * back form plus 7: listview_back_game 0x7f02019a pairs with listview_item_back_game
     * 0x7f0201a1.
     */
    public static final int listview_back_camouflage = 0x7f020196;
    public static final int listview_back_coolblack = 0x7f020197;
    public static final int listview_back_cowboy = 0x7f020198;
    public static final int listview_back_default = 0x7f020199;
    public static final int listview_back_game = 0x7f02019a;
    public static final int listview_back_simpleblue = 0x7f02019b;
    public static final int listview_back_wood = 0x7f02019c;
    public static final int listview_item_back_camouflage = 0x7f02019d;
    public static final int listview_item_back_coolblack = 0x7f02019e;
    public static final int listview_item_back_cowboy = 0x7f02019f;
    public static final int listview_item_back_default = 0x7f0201a0;
    public static final int listview_item_back_game = 0x7f0201a1;
    public static final int listview_item_back_simpleblue = 0x7f0201a2;
    public static final int listview_item_back_wood = 0x7f0201a3;
    /**
     * more, more_app_view, more_app_view_p and moreapp are four separate consecutive IDs,
     * 0x7f0201a4 to 0x7f0201a7. more_app_view sorts before moreapp because '_' comes before 'a'.
     */
    public static final int more = 0x7f0201a4;
    public static final int more_app_view = 0x7f0201a5;
    public static final int more_app_view_p = 0x7f0201a6;
    public static final int moreapp = 0x7f0201a7;
    /**
     * music_ holds the same seven themes in the same order as call2g_, starting at 0x7f0201a8. So
     * do video_ (0x7f020205), wait_ (0x7f02020c) and web_ (0x7f020213). Each block is seven IDs
     * wide, and wait_ and web_ each start right after the block before them.
     */
    public static final int music_camouflage = 0x7f0201a8;
    public static final int music_coolblack = 0x7f0201a9;
    public static final int music_cowboy = 0x7f0201aa;
    public static final int music_default = 0x7f0201ab;
    public static final int music_game = 0x7f0201ac;
    public static final int music_simpleblue = 0x7f0201ad;
    public static final int music_wood = 0x7f0201ae;
    /**
     * night_clock_setting_ has its off form at 0x7f0201af and its on form at 0x7f0201b0.
     */
    public static final int night_clock_setting_off = 0x7f0201af;
    public static final int night_clock_setting_on = 0x7f0201b0;
    public static final int optmaster_button = 0x7f0201b1;
    public static final int other_app_n = 0x7f0201b2;
    public static final int other_app_p = 0x7f0201b3;
    /**
     * pro stands alone at 0x7f0201b4. pro_off_ and pro_on_ follow with seven themes each, with the
     * default one spelled def, so pro_on_x is pro_off_x plus 7: pro_off_def 0x7f0201b8 pairs with
     * pro_on_def 0x7f0201bf.
     */
    public static final int pro = 0x7f0201b4;
    public static final int pro_off_camouflage = 0x7f0201b5;
    public static final int pro_off_coolblack = 0x7f0201b6;
    public static final int pro_off_cowboy = 0x7f0201b7;
    public static final int pro_off_def = 0x7f0201b8;
    public static final int pro_off_game = 0x7f0201b9;
    public static final int pro_off_simpleblue = 0x7f0201ba;
    public static final int pro_off_wood = 0x7f0201bb;
    public static final int pro_on_camouflage = 0x7f0201bc;
    public static final int pro_on_coolblack = 0x7f0201bd;
    public static final int pro_on_cowboy = 0x7f0201be;
    public static final int pro_on_def = 0x7f0201bf;
    public static final int pro_on_game = 0x7f0201c0;
    public static final int pro_on_simpleblue = 0x7f0201c1;
    public static final int pro_on_wood = 0x7f0201c2;
    /**
     * progress_sort (0x7f0201c3), sort_n and sort_p (0x7f0201de, 0x7f0201df) and btn_use_sort
     * (0x7f0200fc) share a word but fall at unrelated positions in name order.
     */
    public static final int progress_sort = 0x7f0201c3;
    public static final int rate = 0x7f0201c4;
    /**
     * refresh has _n and _p forms beside it, while btn_refresh at 0x7f0200f5 is a separate field.
     */
    public static final int refresh = 0x7f0201c5;
    public static final int refresh_n = 0x7f0201c6;
    public static final int refresh_p = 0x7f0201c7;
    public static final int rightarrow = 0x7f0201c8;
    /**
     * save_off and save_on are one step apart, at 0x7f0201c9 and 0x7f0201ca. btn_save at
     * 0x7f0200f6 is a different entry.
     */
    public static final int save_off = 0x7f0201c9;
    public static final int save_on = 0x7f0201ca;
    public static final int select_style_action_bar = 0x7f0201cb;
    /**
     * setting and setting_bar come before the setting_off_ and setting_on_ blocks, while
     * setting_press and setting_state sort after every setting_on_ name, at 0x7f0201dc and
     * 0x7f0201dd.
     */
    public static final int setting = 0x7f0201cc;
    public static final int setting_bar = 0x7f0201cd;
    /**
     * setting_off_ and setting_on_ each list seven themes with the default spelled default, so
     * setting_on_x is setting_off_x plus 7. setting_off_wood 0x7f0201d4 pairs with setting_on_wood
     * 0x7f0201db.
     */
    public static final int setting_off_camouflage = 0x7f0201ce;
    public static final int setting_off_coolblack = 0x7f0201cf;
    public static final int setting_off_cowboy = 0x7f0201d0;
    public static final int setting_off_default = 0x7f0201d1;
    public static final int setting_off_game = 0x7f0201d2;
    public static final int setting_off_simpleblue = 0x7f0201d3;
    public static final int setting_off_wood = 0x7f0201d4;
    public static final int setting_on_camouflage = 0x7f0201d5;
    public static final int setting_on_coolblack = 0x7f0201d6;
    public static final int setting_on_cowboy = 0x7f0201d7;
    public static final int setting_on_default = 0x7f0201d8;
    public static final int setting_on_game = 0x7f0201d9;
    public static final int setting_on_simpleblue = 0x7f0201da;
    public static final int setting_on_wood = 0x7f0201db;
    public static final int setting_press = 0x7f0201dc;
    public static final int setting_state = 0x7f0201dd;
    public static final int sort_n = 0x7f0201de;
    public static final int sort_p = 0x7f0201df;
    /**
     * start_off_ and start_on_ follow the same seven-theme layout, from 0x7f0201e0 to 0x7f0201ed.
     * start_off_cowboy 0x7f0201e2 plus 7 gives start_on_cowboy 0x7f0201e9.
     */
    public static final int start_off_camouflage = 0x7f0201e0;
    public static final int start_off_coolblack = 0x7f0201e1;
    public static final int start_off_cowboy = 0x7f0201e2;
    public static final int start_off_default = 0x7f0201e3;
    public static final int start_off_game = 0x7f0201e4;
    public static final int start_off_simpleblue = 0x7f0201e5;
    public static final int start_off_wood = 0x7f0201e6;
    public static final int start_on_camouflage = 0x7f0201e7;
    public static final int start_on_coolblack = 0x7f0201e8;
    public static final int start_on_cowboy = 0x7f0201e9;
    public static final int start_on_default = 0x7f0201ea;
    public static final int start_on_game = 0x7f0201eb;
    public static final int start_on_simpleblue = 0x7f0201ec;
    public static final int start_on_wood = 0x7f0201ed;
    /**
     * switchs_background has a plain form plus cowboy, game and wood forms only.
     */
    public static final int switchs_background = 0x7f0201ee;
    public static final int switchs_background_cowboy = 0x7f0201ef;
    public static final int switchs_background_game = 0x7f0201f0;
    public static final int switchs_background_wood = 0x7f0201f1;
    /**
     * The four _cross_ entries (apps, light, lightning and more_apps) occupy 0x7f0201f2 to
     * 0x7f0201f5.
     */
    public static final int tacoty_cross_apps = 0x7f0201f2;
    public static final int tacoty_cross_light = 0x7f0201f3;
    public static final int tacoty_cross_lightning = 0x7f0201f4;
    public static final int tacoty_cross_more_apps = 0x7f0201f5;
    /**
     * theme_ mixes the theme images with theme_locked, theme_selected and theme_selected_bg in one
     * sorted run of twelve, from 0x7f0201f6 to 0x7f020201. A theme's position here therefore does
     * not match its position in the seven-wide blocks: theme_simpleblue is 0x7f020200 because the
     * three selection names sort before it.
     */
    public static final int theme_camouflage = 0x7f0201f6;
    public static final int theme_coolblack = 0x7f0201f7;
    public static final int theme_cowboy = 0x7f0201f8;
    public static final int theme_defaultblue = 0x7f0201f9;
    public static final int theme_defaultcolorful = 0x7f0201fa;
    public static final int theme_defaultgreen = 0x7f0201fb;
    public static final int theme_game = 0x7f0201fc;
    public static final int theme_locked = 0x7f0201fd;
    public static final int theme_selected = 0x7f0201fe;
    public static final int theme_selected_bg = 0x7f0201ff;
    public static final int theme_simpleblue = 0x7f020200;
    public static final int theme_wood = 0x7f020201;
    /**
     * transparent, at 0x7f02021e, lies outside the name-ordered sequence just as black at
     * 0x7f02021d does. unleftarrow continues that sequence at 0x7f020202, straight after
     * theme_wood at 0x7f020201.
     */
    public static final int transparent = 0x7f02021e;
    /**
     * unleftarrow and unrightarrow are distinct from leftarrow (0x7f020193) and rightarrow
     * (0x7f0201c8), which sit elsewhere in name order.
     */
    public static final int unleftarrow = 0x7f020202;
    public static final int unrightarrow = 0x7f020203;
    /**
     * usetime_default has no themed siblings in this table.
     */
    public static final int usetime_default = 0x7f020204;
    public static final int video_camouflage = 0x7f020205;
    public static final int video_coolblack = 0x7f020206;
    public static final int video_cowboy = 0x7f020207;
    public static final int video_default = 0x7f020208;
    public static final int video_game = 0x7f020209;
    public static final int video_simpleblue = 0x7f02020a;
    public static final int video_wood = 0x7f02020b;
    public static final int wait_camouflage = 0x7f02020c;
    public static final int wait_coolblack = 0x7f02020d;
    public static final int wait_cowboy = 0x7f02020e;
    public static final int wait_default = 0x7f02020f;
    public static final int wait_game = 0x7f020210;
    public static final int wait_simpleblue = 0x7f020211;
    public static final int wait_wood = 0x7f020212;
    public static final int web_camouflage = 0x7f020213;
    public static final int web_coolblack = 0x7f020214;
    public static final int web_cowboy = 0x7f020215;
    public static final int web_default = 0x7f020216;
    public static final int web_game = 0x7f020217;
    public static final int web_simpleblue = 0x7f020218;
    public static final int web_wood = 0x7f020219;
    /**
     * widget_bg, wifi and wifi_on end the sorted run at 0x7f02021c. wifi has only a plain form and
     * an _on form, with no theme variants.
     */
    public static final int widget_bg = 0x7f02021a;
    public static final int wifi = 0x7f02021b;
    public static final int wifi_on = 0x7f02021c;
    /**
     * showpro_dialog takes the last value, 0x7f02021f, one above transparent. In name order it
     * would fall between setting_state and sort_n, but its ID is not placed there.
     */
    public static final int showpro_dialog = 0x7f02021f;
}
