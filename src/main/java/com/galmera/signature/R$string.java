/*
 * Maps string resource names to the int ids that the Android resource system uses to look up text,
 * and holds no text itself. Callers pass these ids to methods such as Context.getString or
 * Resources.getString, which read the text from the app's resource table at runtime. Each field is
 * a public static final int set from a literal, so it is a compile-time constant: javac copies the
 * number into every class that reads it, and the field can serve as a switch case label. Values
 * share the upper half 0x7f11 and rise by one from each field to the next, in the ASCII order of
 * the field names, from 0x7f110000 to 0x7f110603. The class is final, has a private constructor
 * and keeps no state.
 */
package com.galmera.signature;

/**
 * The class acts only as a namespace for constants. Callers compile against the field names, but
 * at runtime only the numbers matter. Renaming a field therefore breaks the callers' compilation
 * without changing which text is found. Changing a number instead makes a lookup return whichever
 * string owns the new id, or throw Resources.NotFoundException if no string owns it.
 */
public final class R$string {

  /**
   * The Android id layout 0xPPTTEEEE reads here as package byte 0x7f, type byte 0x11 and entry
   * index 0x0000. Subtracting 0x7f110000 from any value in this class gives its entry position,
   * which is 0 for this first field.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Worked example: 0x7f110001 - 0x7f110000 = 1, so this is entry 1, one past the field above,
   * because its name sorts right after it.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  /**
   * Names are compared character by character in ASCII order. "off" sorts before "on" because 'f'
   * (0x66) is lower than 'n' (0x6e), so this entry gets 6 and the next one gets 7.
   */
  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  /**
   * Entry 0x11 (17) follows abc_menu_sym_shortcut_label at 16 because "prepend" sorts after
   * "menu", since 'p' is higher than 'm'.
   */
  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * The abc_ group ends at entry 0x1a (26) and accs_ begins at 0x1b (27). The names first differ
   * at the second character, where 'b' (0x62) is lower than 'c' (0x63).
   */
  public static final int accs_permission_description = 0x7f11001b;

  public static final int accs_permission_label = 0x7f11001c;

  /**
   * The agc_ block spans 0x7f11001d to 0x7f110054, which is 84 - 29 + 1 = 56 fields. Its entries
   * are ordered by the characters after the prefix, with digits sorting ahead of capital letters.
   */
  public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11001d;

  public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11001e;

  public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11001f;

  public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110020;

  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110021;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110022;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110023;

  public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110024;

  public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110025;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110026;

  public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110027;

  public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110028;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110029;

  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11002a;

  public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11002b;

  public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11002c;

  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11002d;

  public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11002e;

  public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11002f;

  public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110030;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110031;

  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110032;

  /**
   * Worked position: 0x33 is 51, so this agc_ field is the 23rd of its block (51 - 29 + 1),
   * counting from the block's first field at 0x1d.
   */
  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110033;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110034;

  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110035;

  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110036;

  public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110037;

  public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110038;

  public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110039;

  public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11003a;

  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11003b;

  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11003c;

  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11003d;

  public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11003e;

  public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11003f;

  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110040;

  public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110041;

  public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110042;

  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110043;

  public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110044;

  public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110045;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110046;

  public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110047;

  public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110048;

  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110049;

  public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11004a;

  public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11004b;

  public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11004c;

  public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11004d;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f11004e;

  public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11004f;

  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110050;

  public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110051;

  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110052;

  public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110053;

  /**
   * This is the last agc_ entry at 0x54 (84). The next field moves to the agc_plugin_ names, which
   * sort after every agc_ name that starts with a digit or a capital letter, because 'p' (0x70) is
   * higher than any of those characters.
   */
  public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110054;

  /**
   * The agc_plugin_ block spans 0x55 to 0x8a, which is 138 - 85 + 1 = 54 fields. A fixed offset of
   * 0x38 pairs this first id with 0x1d above, but the two blocks hold 56 and 54 names, so the
   * offset cannot be relied on past the first few entries.
   */
  public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f110055;

  public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f110056;

  public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110057;

  public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110058;

  public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110059;

  /**
   * This name has no counterpart in the agc_ block. It still takes the next free index, 0x5a (90),
   * which shifts every later agc_plugin_ id by one compared with a one-for-one pairing.
   */
  public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f11005a;

  public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f11005b;

  public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f11005c;

  public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f11005d;

  public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f11005e;

  public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f11005f;

  public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110060;

  public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110061;

  public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110062;

  public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110063;

  public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110064;

  public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110065;

  public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110066;

  public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110067;

  public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110068;

  public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110069;

  public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f11006a;

  public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11006b;

  public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11006c;

  public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f11006d;

  public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11006e;

  public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f11006f;

  public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110070;

  public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110071;

  public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110072;

  public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110073;

  public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110074;

  public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110075;

  public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110076;

  public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110077;

  public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110078;

  public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110079;

  public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f11007a;

  public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f11007b;

  public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f11007c;

  public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f11007d;

  public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f11007e;

  public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11007f;

  public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110080;

  public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110081;

  public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110082;

  public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110083;

  public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110084;

  /**
   * Another agc_plugin_ name without an agc_ twin is placed at 0x85 (133). Ids are assigned purely
   * by sort position, so the two blocks keep drifting apart.
   */
  public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f110085;

  public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110086;

  public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110087;

  public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110088;

  public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110089;

  public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f11008a;

  /**
   * Entry 0x8b (139) follows the agc_plugin_ block because "ago" sorts after "agc", since 'o' is
   * higher than 'c'.
   */
  public static final int agoo_permission_description = 0x7f11008b;

  public static final int agoo_permission_label = 0x7f11008c;

  public static final int aliyun_accs_channel_process = 0x7f11008d;

  public static final int aliyun_accs_target_process = 0x7f11008e;

  /**
   * The ams_ names sort among themselves: "accountId" comes before "appKey" because 'c' is lower
   * than 'p'. That gives 0x8f (143) and 0x90 (144).
   */
  public static final int ams_accountId = 0x7f11008f;

  public static final int ams_appKey = 0x7f110090;

  /**
   * Like every field here, this one holds only a resource id. The text it names stays in the
   * resource table and is read through Resources at runtime.
   */
  public static final int ams_appSecret = 0x7f110091;

  public static final int ams_hotfix_idSecret = 0x7f110092;

  public static final int ams_hotfix_rsaSecret = 0x7f110093;

  /**
   * Worked position: 0x94 is 148. The field follows ams_hotfix_rsaSecret at 147 because "httpdns"
   * sorts after "hotfix", since 't' is higher than 'o'.
   */
  public static final int ams_httpdns_secretKey = 0x7f110094;

  public static final int ams_packageName = 0x7f110095;

  public static final int androidx_startup = 0x7f110096;

  /**
   * Worked example: 0x7f110097 - 0x7f110000 = 0x97 = 151. Because the value is a compile-time
   * constant, callers hold 0x7f110097 itself, not a reference to this field.
   */
  public static final int app_name = 0x7f110097;

  public static final int app_sign = 0x7f110098;

  /**
   * This entry sits at 0x99, after app_sign at 0x98. "app_" sorts before "appb" because '_' (0x5f)
   * is lower than 'b' (0x62).
   */
  public static final int appbar_scrolling_view_behavior = 0x7f110099;

  public static final int authsdk_app_name = 0x7f11009a;

  public static final int bottom_sheet_behavior = 0x7f11009b;

  public static final int bottomsheet_action_expand_halfway = 0x7f11009c;

  /**
   * The brvah_ group runs from 0x9d to 0xa0, which is 4 entries. Within it, "app_name" sorts
   * first, and "loading" sorts after "load_failed" because 'i' is higher than '_'.
   */
  public static final int brvah_app_name = 0x7f11009d;

  public static final int brvah_load_end = 0x7f11009e;

  public static final int brvah_load_failed = 0x7f11009f;

  public static final int brvah_loading = 0x7f1100a0;

  /**
   * This entry sits at 0xa1, before camera_permission_required at 0xa2. A capital 'I' (0x49) sorts
   * ahead of '_' (0x5f), so mixed-case names can land ahead of snake_case names that share their
   * stem.
   */
  public static final int cameraIt = 0x7f1100a1;

  public static final int camera_permission_required = 0x7f1100a2;

  public static final int cancel = 0x7f1100a3;

  /**
   * A name that is a prefix of another sorts first. That puts this field at 0xa4 and
   * cannot_open_document_Reason at 0xa5.
   */
  public static final int cannot_open_document = 0x7f1100a4;

  public static final int cannot_open_document_Reason = 0x7f1100a5;

  public static final int character_counter_content_description = 0x7f1100a6;

  public static final int character_counter_overflowed_content_description = 0x7f1100a7;

  public static final int character_counter_pattern = 0x7f1100a8;

  public static final int chip_text = 0x7f1100a9;

  public static final int clear_text_end_icon_content_description = 0x7f1100aa;

  public static final int collect_bottom_txt = 0x7f1100ab;

  public static final int customactivityoncrash_error_activity_close_app = 0x7f1100ac;

  public static final int customactivityoncrash_error_activity_error_details = 0x7f1100ad;

  /**
   * The declaration wraps onto the next line. It is still one field, with value 0x7f1100ae (174),
   * and the wrap has no effect on ordering or value.
   */
  public static final int customactivityoncrash_error_activity_error_details_clipboard_label =
      0x7f1100ae;

  /**
   * The customactivityoncrash_ names from 0xac to 0xb4 cover 9 entries. The entries whose names
   * extend "error_details" follow the shorter "error_details" at 0xad in suffix order.
   */
  public static final int customactivityoncrash_error_activity_error_details_close = 0x7f1100af;

  public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f1100b0;

  public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f1100b1;

  public static final int customactivityoncrash_error_activity_error_details_title = 0x7f1100b2;

  /**
   * This declaration also wraps. Its value, 0x7f1100b3 (179), sits between details_title at 0xb2
   * and restart_app at 0xb4.
   */
  public static final int customactivityoncrash_error_activity_error_occurred_explanation =
      0x7f1100b3;

  public static final int customactivityoncrash_error_activity_restart_app = 0x7f1100b4;

  /**
   * The detect_ block spans 0xb5 to 0xca, which is 181 through 202, or 22 fields in name order.
   * "detect_face_in" leads because 'f' is lower than 'h', 'k', 'l', 'n', 'o', 's', 't' and 'z'.
   */
  public static final int detect_face_in = 0x7f1100b5;

  public static final int detect_head_down = 0x7f1100b6;

  public static final int detect_head_left = 0x7f1100b7;

  public static final int detect_head_right = 0x7f1100b8;

  public static final int detect_head_up = 0x7f1100b9;

  public static final int detect_keep = 0x7f1100ba;

  public static final int detect_left_eye_close = 0x7f1100bb;

  public static final int detect_low_light = 0x7f1100bc;

  public static final int detect_no_face = 0x7f1100bd;

  /**
   * The detect_occ_ names sort by their last word. "chin" at 0xbe (190) comes first and
   * "right_eye" at 0xc5 (197) comes last.
   */
  public static final int detect_occ_chin = 0x7f1100be;

  public static final int detect_occ_face = 0x7f1100bf;

  public static final int detect_occ_left_check = 0x7f1100c0;

  public static final int detect_occ_left_eye = 0x7f1100c1;

  public static final int detect_occ_mouth = 0x7f1100c2;

  public static final int detect_occ_nose = 0x7f1100c3;

  public static final int detect_occ_right_check = 0x7f1100c4;

  public static final int detect_occ_right_eye = 0x7f1100c5;

  public static final int detect_right_eye_close = 0x7f1100c6;

  public static final int detect_standard = 0x7f1100c7;

  public static final int detect_timeout = 0x7f1100c8;

  public static final int detect_zoom_in = 0x7f1100c9;

  public static final int detect_zoom_out = 0x7f1100ca;

  public static final int dismiss = 0x7f1100cb;

  public static final int enter_password = 0x7f1100cc;

  public static final int error_icon_content_description = 0x7f1100cd;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100ce;

  public static final int fab_transformation_scrim_behavior = 0x7f1100cf;

  public static final int fab_transformation_sheet_behavior = 0x7f1100d0;

  /**
   * The single-digit suffixes t1 to t6 here sort the same way numbers do, so they take consecutive
   * ids 0xd1 through 0xd6 (209 to 214).
   */
  public static final int face_t1 = 0x7f1100d1;

  public static final int face_t2 = 0x7f1100d2;

  public static final int face_t3 = 0x7f1100d3;

  public static final int face_t4 = 0x7f1100d4;

  public static final int face_t5 = 0x7f1100d5;

  public static final int face_t6 = 0x7f1100d6;

  public static final int hello_blank_fragment = 0x7f1100d7;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100d8;

  /**
   * The hms_ group spans 0xd9 to 0xdf. "bindfaildlg_message" comes before "bindfaildlg_title"
   * because 'm' is lower than 't'.
   */
  public static final int hms_apk_not_installed_hints = 0x7f1100d9;

  public static final int hms_bindfaildlg_message = 0x7f1100da;

  public static final int hms_bindfaildlg_title = 0x7f1100db;

  public static final int hms_confirm = 0x7f1100dc;

  public static final int hms_is_spoof = 0x7f1100dd;

  public static final int hms_push_channel = 0x7f1100de;

  public static final int hms_spoof_hints = 0x7f1100df;

  /**
   * "explain_old_txt" sorts before "explain_txt" because 'o' is lower than 't'. That gives 0xe0
   * (224) here and 0xe1 (225) on the next field.
   */
  public static final int home_agreement_functional_explain_old_txt = 0x7f1100e0;

  public static final int home_agreement_functional_explain_txt = 0x7f1100e1;

  public static final int home_agreement_functional_txt = 0x7f1100e2;

  public static final int home_agreement_permission_explain_txt = 0x7f1100e3;

  public static final int home_agreement_permission_txt = 0x7f1100e4;

  public static final int home_agreement_rmation_security_explaoin_txt = 0x7f1100e5;

  public static final int home_agreement_rmation_security_txt = 0x7f1100e6;

  public static final int home_agreement_titlebar_txt = 0x7f1100e7;

  public static final int home_but_txt = 0x7f1100e8;

  public static final int home_greet_sdk_txt = 0x7f1100e9;

  public static final int home_greet_txt = 0x7f1100ea;

  public static final int home_handset_explain_txt = 0x7f1100eb;

  public static final int home_handset_txt = 0x7f1100ec;

  public static final int home_light_explain_txt = 0x7f1100ed;

  public static final int home_light_txt = 0x7f1100ee;

  public static final int home_mask_explain_txt = 0x7f1100ef;

  public static final int home_mask_txt = 0x7f1100f0;

  public static final int icon_content_description = 0x7f1100f1;

  public static final int item_view_role_description = 0x7f1100f2;

  /**
   * The keyboard_key1 to key5 fields take 0xf3 through 0xf7 (243 to 247), a run of five
   * consecutive ids.
   */
  public static final int keyboard_key1 = 0x7f1100f3;

  public static final int keyboard_key2 = 0x7f1100f4;

  public static final int keyboard_key3 = 0x7f1100f5;

  public static final int keyboard_key4 = 0x7f1100f6;

  public static final int keyboard_key5 = 0x7f1100f7;

  /**
   * The liveness_ group runs from 0xf8 to 0xfe. "eye" and "good" come ahead of the four head_
   * names, which are followed by "mouth".
   */
  public static final int liveness_eye = 0x7f1100f8;

  public static final int liveness_good = 0x7f1100f9;

  public static final int liveness_head_down = 0x7f1100fa;

  public static final int liveness_head_left = 0x7f1100fb;

  public static final int liveness_head_right = 0x7f1100fc;

  public static final int liveness_head_up = 0x7f1100fd;

  public static final int liveness_mouth = 0x7f1100fe;

  /**
   * This entry has index 0xff (255). The next field carries into the third hex digit: 0x7f1100ff +
   * 1 = 0x7f110100. The type byte 0x11 stays the same because the entry index uses the whole low
   * 16 bits, with room for 65536 entries.
   */
  public static final int material_clock_display_divider = 0x7f1100ff;

  /**
   * Index 0x100 is 256. The low half of each value keeps counting past one byte without touching
   * the 0x7f11 upper half.
   */
  public static final int material_clock_toggle_content_description = 0x7f110100;

  public static final int material_hour_selection = 0x7f110101;

  public static final int material_hour_suffix = 0x7f110102;

  public static final int material_minute_selection = 0x7f110103;

  public static final int material_minute_suffix = 0x7f110104;

  /**
   * The five material_motion_easing_ names sort alphabetically: accelerated, decelerated,
   * emphasized, linear, standard. They get 0x105 through 0x109 (261 to 265).
   */
  public static final int material_motion_easing_accelerated = 0x7f110105;

  public static final int material_motion_easing_decelerated = 0x7f110106;

  public static final int material_motion_easing_emphasized = 0x7f110107;

  public static final int material_motion_easing_linear = 0x7f110108;

  public static final int material_motion_easing_standard = 0x7f110109;

  public static final int material_slider_range_end = 0x7f11010a;

  public static final int material_slider_range_start = 0x7f11010b;

  public static final int material_timepicker_am = 0x7f11010c;

  public static final int material_timepicker_clock_mode_description = 0x7f11010d;

  public static final int material_timepicker_hour = 0x7f11010e;

  public static final int material_timepicker_minute = 0x7f11010f;

  public static final int material_timepicker_pm = 0x7f110110;

  public static final int material_timepicker_select_time = 0x7f110111;

  public static final int material_timepicker_text_input_mode_description = 0x7f110112;

  /**
   * The md_ group holds 0x113 to 0x11a, 8 entries. "storage_perm_error" comes last because 's' is
   * the highest leading letter among them.
   */
  public static final int md_back_label = 0x7f110113;

  public static final int md_cancel_label = 0x7f110114;

  public static final int md_choose_label = 0x7f110115;

  public static final int md_custom_label = 0x7f110116;

  public static final int md_done_label = 0x7f110117;

  public static final int md_error_label = 0x7f110118;

  public static final int md_presets_label = 0x7f110119;

  public static final int md_storage_perm_error = 0x7f11011a;

  /**
   * The mtrl_ block spans 0x11b to 0x13d, which is 283 through 317, or 35 fields. Most of them
   * share the mtrl_picker_ stem and sort on the word after it.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11011b;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11011c;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11011d;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11011e;

  public static final int mtrl_picker_a11y_next_month = 0x7f11011f;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110120;

  public static final int mtrl_picker_announce_current_selection = 0x7f110121;

  public static final int mtrl_picker_cancel = 0x7f110122;

  public static final int mtrl_picker_confirm = 0x7f110123;

  public static final int mtrl_picker_date_header_selected = 0x7f110124;

  public static final int mtrl_picker_date_header_title = 0x7f110125;

  public static final int mtrl_picker_date_header_unselected = 0x7f110126;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110127;

  /**
   * "invalid_format" sorts ahead of "invalid_format_example" and "invalid_format_use", because a
   * name that is a prefix comes before longer names that extend it. That gives 0x128, 0x129 and
   * 0x12a.
   */
  public static final int mtrl_picker_invalid_format = 0x7f110128;

  public static final int mtrl_picker_invalid_format_example = 0x7f110129;

  public static final int mtrl_picker_invalid_format_use = 0x7f11012a;

  public static final int mtrl_picker_invalid_range = 0x7f11012b;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11012c;

  public static final int mtrl_picker_out_of_range = 0x7f11012d;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11012e;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11012f;

  public static final int mtrl_picker_range_header_selected = 0x7f110130;

  public static final int mtrl_picker_range_header_title = 0x7f110131;

  public static final int mtrl_picker_range_header_unselected = 0x7f110132;

  public static final int mtrl_picker_save = 0x7f110133;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110134;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110135;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110136;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110137;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110138;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110139;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11013a;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11013b;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11013c;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11013d;

  /**
   * This entry sits at 0x13e (318), before new_folder at 0x13f. The capital 'I' sorts ahead of the
   * underscore.
   */
  public static final int newIt = 0x7f11013e;

  public static final int new_folder = 0x7f11013f;

  public static final int no_further_occurrences_found = 0x7f110140;

  public static final int not_supported = 0x7f110141;

  public static final int okay = 0x7f110142;

  public static final int password_toggle_content_description = 0x7f110143;

  public static final int path_password_eye = 0x7f110144;

  public static final int path_password_eye_mask_strike_through = 0x7f110145;

  public static final int path_password_eye_mask_visible = 0x7f110146;

  public static final int path_password_strike_through = 0x7f110147;

  /**
   * The pickerview_ fields occupy 0x148 to 0x14f, 8 entries from "cancel" to "year".
   */
  public static final int pickerview_cancel = 0x7f110148;

  public static final int pickerview_day = 0x7f110149;

  public static final int pickerview_hours = 0x7f11014a;

  public static final int pickerview_minutes = 0x7f11014b;

  public static final int pickerview_month = 0x7f11014c;

  public static final int pickerview_seconds = 0x7f11014d;

  public static final int pickerview_submit = 0x7f11014e;

  public static final int pickerview_year = 0x7f11014f;

  /**
   * "pict" sorts after "pick" because 't' is higher than 'k', so this entry lands at 0x150 (336),
   * right after the pickerview_ run.
   */
  public static final int pictureIt = 0x7f110150;

  /**
   * The ps_ block spans 0x151 to 0x19c, which is 337 through 412, or 76 fields. It is the largest
   * block outside the str_ groups.
   */
  public static final int ps_all_audio = 0x7f110151;

  public static final int ps_audio = 0x7f110152;

  public static final int ps_audio_empty = 0x7f110153;

  public static final int ps_audio_error = 0x7f110154;

  public static final int ps_camera = 0x7f110155;

  public static final int ps_camera_roll = 0x7f110156;

  /**
   * ps_camera_roll at 0x156 is a prefix of this name, so this field follows it at 0x157 (343).
   */
  public static final int ps_camera_roll_num = 0x7f110157;

  public static final int ps_cancel = 0x7f110158;

  public static final int ps_choose_limit_seconds = 0x7f110159;

  public static final int ps_choose_max_seconds = 0x7f11015a;

  public static final int ps_choose_min_seconds = 0x7f11015b;

  public static final int ps_completed = 0x7f11015c;

  public static final int ps_confirm = 0x7f11015d;

  public static final int ps_current_month = 0x7f11015e;

  public static final int ps_current_week = 0x7f11015f;

  public static final int ps_data_exception = 0x7f110160;

  public static final int ps_data_null = 0x7f110161;

  public static final int ps_default_original_image = 0x7f110162;

  public static final int ps_done = 0x7f110163;

  /**
   * ps_done at 0x163 sorts first, and this longer name follows at 0x164 (356).
   */
  public static final int ps_done_front_num = 0x7f110164;

  public static final int ps_editor = 0x7f110165;

  public static final int ps_empty = 0x7f110166;

  public static final int ps_empty_audio_title = 0x7f110167;

  public static final int ps_empty_title = 0x7f110168;

  public static final int ps_error = 0x7f110169;

  public static final int ps_gif_tag = 0x7f11016a;

  public static final int ps_go_setting = 0x7f11016b;

  public static final int ps_jurisdiction = 0x7f11016c;

  public static final int ps_know = 0x7f11016d;

  public static final int ps_long_chart = 0x7f11016e;

  public static final int ps_message_audio_max_num = 0x7f11016f;

  public static final int ps_message_max_num = 0x7f110170;

  public static final int ps_message_video_max_num = 0x7f110171;

  public static final int ps_min_audio_num = 0x7f110172;

  public static final int ps_min_img_num = 0x7f110173;

  public static final int ps_min_video_num = 0x7f110174;

  public static final int ps_not_crop_data = 0x7f110175;

  public static final int ps_original_image = 0x7f110176;

  public static final int ps_pause_audio = 0x7f110177;

  public static final int ps_photograph = 0x7f110178;

  public static final int ps_play_audio = 0x7f110179;

  public static final int ps_please = 0x7f11017a;

  public static final int ps_please_select = 0x7f11017b;

  public static final int ps_preview = 0x7f11017c;

  public static final int ps_preview_image_num = 0x7f11017d;

  public static final int ps_preview_num = 0x7f11017e;

  public static final int ps_prompt = 0x7f11017f;

  public static final int ps_prompt_audio_content = 0x7f110180;

  public static final int ps_prompt_image_content = 0x7f110181;

  public static final int ps_prompt_video_content = 0x7f110182;

  public static final int ps_quit_audio = 0x7f110183;

  public static final int ps_record_video = 0x7f110184;

  public static final int ps_rule = 0x7f110185;

  public static final int ps_save_audio_error = 0x7f110186;

  public static final int ps_save_image_error = 0x7f110187;

  public static final int ps_save_success = 0x7f110188;

  public static final int ps_save_video_error = 0x7f110189;

  public static final int ps_select = 0x7f11018a;

  /**
   * The ps_select_ names sort on their next word: audio, max, min, no, video. Max comes before min
   * because 'a' is lower than 'i'.
   */
  public static final int ps_select_audio_max_second = 0x7f11018b;

  public static final int ps_select_audio_min_second = 0x7f11018c;

  public static final int ps_select_max_size = 0x7f11018d;

  public static final int ps_select_min_size = 0x7f11018e;

  public static final int ps_select_no_support = 0x7f11018f;

  public static final int ps_select_video_max_second = 0x7f110190;

  public static final int ps_select_video_min_second = 0x7f110191;

  public static final int ps_send = 0x7f110192;

  public static final int ps_send_num = 0x7f110193;

  public static final int ps_stop_audio = 0x7f110194;

  public static final int ps_take_picture = 0x7f110195;

  public static final int ps_tape = 0x7f110196;

  public static final int ps_use_camera = 0x7f110197;

  public static final int ps_use_sound = 0x7f110198;

  public static final int ps_video_error = 0x7f110199;

  public static final int ps_video_toast = 0x7f11019a;

  public static final int ps_warning = 0x7f11019b;

  public static final int ps_webp_tag = 0x7f11019c;

  /**
   * "body" sorts before "head", giving 0x19d (413) here and 0x19e (414) on the next field.
   */
  public static final int push_cat_body = 0x7f11019d;

  public static final int push_cat_head = 0x7f11019e;

  public static final int scanIt = 0x7f11019f;

  public static final int search = 0x7f1101a0;

  public static final int search_menu_title = 0x7f1101a1;

  /**
   * This entry sits at 0x1a2, after search_menu_title at 0x1a1. "search_" sorts before "searchi"
   * because '_' (0x5f) is lower than 'i' (0x69).
   */
  public static final int searching_ = 0x7f1101a2;

  public static final int security_public_key = 0x7f1101a3;

  /**
   * The setting_actionlive_ names take 0x1a4 to 0x1ab. setting_actionlive_txt comes last because
   * "turn" sorts before "txt", since 'u' is lower than 'x'.
   */
  public static final int setting_actionlive_blink_txt = 0x7f1101a4;

  public static final int setting_actionlive_look_up_txt = 0x7f1101a5;

  public static final int setting_actionlive_nod_txt = 0x7f1101a6;

  public static final int setting_actionlive_open_mouth_txt = 0x7f1101a7;

  public static final int setting_actionlive_shake_head_txt = 0x7f1101a8;

  public static final int setting_actionlive_turn_left_txt = 0x7f1101a9;

  public static final int setting_actionlive_turn_right_txt = 0x7f1101aa;

  public static final int setting_actionlive_txt = 0x7f1101ab;

  public static final int setting_announcements_txt = 0x7f1101ac;

  public static final int setting_live_detect_txt = 0x7f1101ad;

  public static final int setting_prompt_txt = 0x7f1101ae;

  public static final int setting_quality_txt = 0x7f1101af;

  public static final int setting_titlebar_txt = 0x7f1101b0;

  public static final int shsb = 0x7f1101b1;

  /**
   * The srl_ block spans 0x1b2 to 0x1c2, which is 434 through 450, or 17 fields. The footer_ names
   * all sort ahead of the header_ names.
   */
  public static final int srl_component_falsify = 0x7f1101b2;

  public static final int srl_content_empty = 0x7f1101b3;

  public static final int srl_footer_failed = 0x7f1101b4;

  public static final int srl_footer_finish = 0x7f1101b5;

  public static final int srl_footer_loading = 0x7f1101b6;

  public static final int srl_footer_nothing = 0x7f1101b7;

  public static final int srl_footer_pulling = 0x7f1101b8;

  public static final int srl_footer_refreshing = 0x7f1101b9;

  public static final int srl_footer_release = 0x7f1101ba;

  public static final int srl_header_failed = 0x7f1101bb;

  public static final int srl_header_finish = 0x7f1101bc;

  public static final int srl_header_loading = 0x7f1101bd;

  public static final int srl_header_pulling = 0x7f1101be;

  public static final int srl_header_refreshing = 0x7f1101bf;

  public static final int srl_header_release = 0x7f1101c0;

  public static final int srl_header_secondary = 0x7f1101c1;

  public static final int srl_header_update = 0x7f1101c2;

  public static final int status_bar_notification_info_overflow = 0x7f1101c3;

  /**
   * The str_contract_ block spans 0x1c4 to 0x293, which is 452 through 659, or 208 fields.
   * Suffixes are compared as text, not as numbers, so the order runs t1, t10, t100 ... t109, t11,
   * t110 and so on.
   */
  public static final int str_contract_t1 = 0x7f1101c4;

  /**
   * This entry sits directly after t1 at 0x1c5 (453), long before t2. As text, "t10" sorts below
   * "t2", and t2 appears much later at 0x234 (564).
   */
  public static final int str_contract_t10 = 0x7f1101c5;

  public static final int str_contract_t100 = 0x7f1101c6;

  public static final int str_contract_t101 = 0x7f1101c7;

  public static final int str_contract_t102 = 0x7f1101c8;

  public static final int str_contract_t103 = 0x7f1101c9;

  public static final int str_contract_t104 = 0x7f1101ca;

  public static final int str_contract_t105 = 0x7f1101cb;

  public static final int str_contract_t106 = 0x7f1101cc;

  public static final int str_contract_t107 = 0x7f1101cd;

  public static final int str_contract_t108 = 0x7f1101ce;

  public static final int str_contract_t109 = 0x7f1101cf;

  public static final int str_contract_t11 = 0x7f1101d0;

  public static final int str_contract_t110 = 0x7f1101d1;

  public static final int str_contract_t111 = 0x7f1101d2;

  public static final int str_contract_t112 = 0x7f1101d3;

  public static final int str_contract_t113 = 0x7f1101d4;

  public static final int str_contract_t114 = 0x7f1101d5;

  public static final int str_contract_t115 = 0x7f1101d6;

  public static final int str_contract_t116 = 0x7f1101d7;

  public static final int str_contract_t117 = 0x7f1101d8;

  public static final int str_contract_t118 = 0x7f1101d9;

  public static final int str_contract_t119 = 0x7f1101da;

  public static final int str_contract_t12 = 0x7f1101db;

  public static final int str_contract_t120 = 0x7f1101dc;

  public static final int str_contract_t121 = 0x7f1101dd;

  public static final int str_contract_t122 = 0x7f1101de;

  public static final int str_contract_t123 = 0x7f1101df;

  public static final int str_contract_t124 = 0x7f1101e0;

  /**
   * "t124_2" sorts after "t124" because it extends it, and before "t125" because '4' is lower than
   * '5'. The three t124_ variants take 0x1e1 to 0x1e3.
   */
  public static final int str_contract_t124_2 = 0x7f1101e1;

  public static final int str_contract_t124_3 = 0x7f1101e2;

  public static final int str_contract_t124_4 = 0x7f1101e3;

  public static final int str_contract_t125 = 0x7f1101e4;

  public static final int str_contract_t126 = 0x7f1101e5;

  public static final int str_contract_t127 = 0x7f1101e6;

  public static final int str_contract_t128 = 0x7f1101e7;

  public static final int str_contract_t129 = 0x7f1101e8;

  public static final int str_contract_t13 = 0x7f1101e9;

  public static final int str_contract_t130 = 0x7f1101ea;

  public static final int str_contract_t131 = 0x7f1101eb;

  public static final int str_contract_t132 = 0x7f1101ec;

  public static final int str_contract_t133 = 0x7f1101ed;

  public static final int str_contract_t134 = 0x7f1101ee;

  public static final int str_contract_t135 = 0x7f1101ef;

  public static final int str_contract_t136 = 0x7f1101f0;

  /**
   * The numbers in these names skip values, but the ids do not. t136 has 0x1f0 and this field has
   * 0x1f1, so the number in a name cannot be used to compute its id.
   */
  public static final int str_contract_t138 = 0x7f1101f1;

  public static final int str_contract_t139 = 0x7f1101f2;

  public static final int str_contract_t14 = 0x7f1101f3;

  public static final int str_contract_t140 = 0x7f1101f4;

  public static final int str_contract_t140_2 = 0x7f1101f5;

  public static final int str_contract_t140_3 = 0x7f1101f6;

  public static final int str_contract_t141 = 0x7f1101f7;

  public static final int str_contract_t142 = 0x7f1101f8;

  public static final int str_contract_t143 = 0x7f1101f9;

  public static final int str_contract_t144 = 0x7f1101fa;

  public static final int str_contract_t145 = 0x7f1101fb;

  public static final int str_contract_t146 = 0x7f1101fc;

  public static final int str_contract_t147 = 0x7f1101fd;

  public static final int str_contract_t148 = 0x7f1101fe;

  public static final int str_contract_t149 = 0x7f1101ff;

  public static final int str_contract_t15 = 0x7f110200;

  public static final int str_contract_t150 = 0x7f110201;

  public static final int str_contract_t151 = 0x7f110202;

  public static final int str_contract_t152 = 0x7f110203;

  public static final int str_contract_t153 = 0x7f110204;

  public static final int str_contract_t154 = 0x7f110205;

  public static final int str_contract_t155 = 0x7f110206;

  public static final int str_contract_t156 = 0x7f110207;

  /**
   * t156 at 0x207 is followed by t158 at 0x208, another gap in the names with no gap in the ids.
   */
  public static final int str_contract_t158 = 0x7f110208;

  public static final int str_contract_t159 = 0x7f110209;

  public static final int str_contract_t16 = 0x7f11020a;

  public static final int str_contract_t160 = 0x7f11020b;

  public static final int str_contract_t161 = 0x7f11020c;

  public static final int str_contract_t162 = 0x7f11020d;

  public static final int str_contract_t163 = 0x7f11020e;

  public static final int str_contract_t164 = 0x7f11020f;

  public static final int str_contract_t165 = 0x7f110210;

  public static final int str_contract_t166 = 0x7f110211;

  public static final int str_contract_t167 = 0x7f110212;

  public static final int str_contract_t168 = 0x7f110213;

  public static final int str_contract_t169 = 0x7f110214;

  public static final int str_contract_t17 = 0x7f110215;

  /**
   * This entry follows t17 at 0x215 with the next id, 0x216 (534). The names jump from t17 to
   * t172.
   */
  public static final int str_contract_t172 = 0x7f110216;

  public static final int str_contract_t173 = 0x7f110217;

  public static final int str_contract_t174 = 0x7f110218;

  public static final int str_contract_t175 = 0x7f110219;

  public static final int str_contract_t176 = 0x7f11021a;

  public static final int str_contract_t177 = 0x7f11021b;

  public static final int str_contract_t178 = 0x7f11021c;

  public static final int str_contract_t179 = 0x7f11021d;

  public static final int str_contract_t18 = 0x7f11021e;

  public static final int str_contract_t180 = 0x7f11021f;

  public static final int str_contract_t181 = 0x7f110220;

  public static final int str_contract_t182 = 0x7f110221;

  public static final int str_contract_t183 = 0x7f110222;

  public static final int str_contract_t184 = 0x7f110223;

  public static final int str_contract_t185 = 0x7f110224;

  public static final int str_contract_t186 = 0x7f110225;

  public static final int str_contract_t187 = 0x7f110226;

  public static final int str_contract_t188 = 0x7f110227;

  public static final int str_contract_t189 = 0x7f110228;

  public static final int str_contract_t19 = 0x7f110229;

  public static final int str_contract_t190 = 0x7f11022a;

  public static final int str_contract_t191 = 0x7f11022b;

  public static final int str_contract_t192 = 0x7f11022c;

  public static final int str_contract_t193 = 0x7f11022d;

  public static final int str_contract_t194 = 0x7f11022e;

  public static final int str_contract_t195 = 0x7f11022f;

  public static final int str_contract_t197 = 0x7f110230;

  public static final int str_contract_t198 = 0x7f110231;

  public static final int str_contract_t199 = 0x7f110232;

  /**
   * "t19_1" sorts after "t199" because '_' (0x5f) is higher than any digit. That places this entry
   * at 0x233 (563), after the whole t19N run.
   */
  public static final int str_contract_t19_1 = 0x7f110233;

  /**
   * t2 arrives only after every name starting with t1. Its id, 0x234 (564), is 112 places after t1
   * at 0x1c4 (452).
   */
  public static final int str_contract_t2 = 0x7f110234;

  public static final int str_contract_t20 = 0x7f110235;

  public static final int str_contract_t200 = 0x7f110236;

  public static final int str_contract_t201 = 0x7f110237;

  public static final int str_contract_t202 = 0x7f110238;

  public static final int str_contract_t203 = 0x7f110239;

  public static final int str_contract_t204 = 0x7f11023a;

  public static final int str_contract_t205 = 0x7f11023b;

  public static final int str_contract_t206 = 0x7f11023c;

  public static final int str_contract_t207 = 0x7f11023d;

  public static final int str_contract_t21 = 0x7f11023e;

  public static final int str_contract_t22 = 0x7f11023f;

  public static final int str_contract_t23 = 0x7f110240;

  public static final int str_contract_t24 = 0x7f110241;

  public static final int str_contract_t25 = 0x7f110242;

  public static final int str_contract_t26 = 0x7f110243;

  public static final int str_contract_t27 = 0x7f110244;

  public static final int str_contract_t28 = 0x7f110245;

  public static final int str_contract_t29 = 0x7f110246;

  public static final int str_contract_t3 = 0x7f110247;

  public static final int str_contract_t30 = 0x7f110248;

  public static final int str_contract_t31 = 0x7f110249;

  public static final int str_contract_t32 = 0x7f11024a;

  public static final int str_contract_t33 = 0x7f11024b;

  public static final int str_contract_t34 = 0x7f11024c;

  public static final int str_contract_t35 = 0x7f11024d;

  public static final int str_contract_t36 = 0x7f11024e;

  public static final int str_contract_t37 = 0x7f11024f;

  public static final int str_contract_t38 = 0x7f110250;

  public static final int str_contract_t39 = 0x7f110251;

  public static final int str_contract_t4 = 0x7f110252;

  public static final int str_contract_t40 = 0x7f110253;

  public static final int str_contract_t41 = 0x7f110254;

  public static final int str_contract_t42 = 0x7f110255;

  public static final int str_contract_t43 = 0x7f110256;

  public static final int str_contract_t44 = 0x7f110257;

  public static final int str_contract_t45 = 0x7f110258;

  public static final int str_contract_t46 = 0x7f110259;

  public static final int str_contract_t47 = 0x7f11025a;

  public static final int str_contract_t48 = 0x7f11025b;

  public static final int str_contract_t49 = 0x7f11025c;

  public static final int str_contract_t5 = 0x7f11025d;

  public static final int str_contract_t50 = 0x7f11025e;

  public static final int str_contract_t51 = 0x7f11025f;

  public static final int str_contract_t52 = 0x7f110260;

  public static final int str_contract_t53 = 0x7f110261;

  public static final int str_contract_t54 = 0x7f110262;

  public static final int str_contract_t55 = 0x7f110263;

  public static final int str_contract_t56 = 0x7f110264;

  public static final int str_contract_t57 = 0x7f110265;

  public static final int str_contract_t58 = 0x7f110266;

  public static final int str_contract_t59 = 0x7f110267;

  public static final int str_contract_t6 = 0x7f110268;

  public static final int str_contract_t60 = 0x7f110269;

  public static final int str_contract_t61 = 0x7f11026a;

  public static final int str_contract_t62 = 0x7f11026b;

  public static final int str_contract_t63 = 0x7f11026c;

  public static final int str_contract_t64 = 0x7f11026d;

  public static final int str_contract_t65 = 0x7f11026e;

  public static final int str_contract_t66 = 0x7f11026f;

  public static final int str_contract_t67 = 0x7f110270;

  public static final int str_contract_t68 = 0x7f110271;

  public static final int str_contract_t68_1 = 0x7f110272;

  public static final int str_contract_t69 = 0x7f110273;

  /**
   * As with t19_1, "t6_1" sorts after "t69". This gives 0x274 (628), one past t69 at 0x273.
   */
  public static final int str_contract_t6_1 = 0x7f110274;

  public static final int str_contract_t7 = 0x7f110275;

  public static final int str_contract_t70 = 0x7f110276;

  public static final int str_contract_t71 = 0x7f110277;

  public static final int str_contract_t72 = 0x7f110278;

  public static final int str_contract_t73 = 0x7f110279;

  public static final int str_contract_t74 = 0x7f11027a;

  public static final int str_contract_t75 = 0x7f11027b;

  public static final int str_contract_t76 = 0x7f11027c;

  public static final int str_contract_t77 = 0x7f11027d;

  public static final int str_contract_t78 = 0x7f11027e;

  public static final int str_contract_t79 = 0x7f11027f;

  public static final int str_contract_t8 = 0x7f110280;

  public static final int str_contract_t80 = 0x7f110281;

  public static final int str_contract_t81 = 0x7f110282;

  public static final int str_contract_t82 = 0x7f110283;

  public static final int str_contract_t83 = 0x7f110284;

  public static final int str_contract_t84 = 0x7f110285;

  public static final int str_contract_t85 = 0x7f110286;

  public static final int str_contract_t86 = 0x7f110287;

  public static final int str_contract_t87 = 0x7f110288;

  public static final int str_contract_t88 = 0x7f110289;

  public static final int str_contract_t9 = 0x7f11028a;

  public static final int str_contract_t90 = 0x7f11028b;

  public static final int str_contract_t91 = 0x7f11028c;

  /**
   * t91 at 0x28c is followed by t93 at 0x28d. The names skip a number but the ids stay
   * consecutive.
   */
  public static final int str_contract_t93 = 0x7f11028d;

  public static final int str_contract_t94 = 0x7f11028e;

  public static final int str_contract_t95 = 0x7f11028f;

  public static final int str_contract_t96 = 0x7f110290;

  public static final int str_contract_t97 = 0x7f110291;

  public static final int str_contract_t98 = 0x7f110292;

  /**
   * This is the last str_contract_ entry at 0x293 (659). The next field moves on to "str_date",
   * because 'd' is higher than 'c'.
   */
  public static final int str_contract_t99 = 0x7f110293;

  public static final int str_date_t1 = 0x7f110294;

  /**
   * The str_dialog_ fields take 0x295 to 0x29b, seven entries for t1 to t7. Single-digit suffixes
   * keep them in numeric order.
   */
  public static final int str_dialog_t1 = 0x7f110295;

  public static final int str_dialog_t2 = 0x7f110296;

  public static final int str_dialog_t3 = 0x7f110297;

  public static final int str_dialog_t4 = 0x7f110298;

  public static final int str_dialog_t5 = 0x7f110299;

  public static final int str_dialog_t6 = 0x7f11029a;

  public static final int str_dialog_t7 = 0x7f11029b;

  /**
   * The str_faceplatform_ block spans 0x29c to 0x2b8, which is 668 through 696, or 29 fields. The
   * two-digit suffixes t10 to t19 come straight after t1.
   */
  public static final int str_faceplatform_t1 = 0x7f11029c;

  public static final int str_faceplatform_t10 = 0x7f11029d;

  public static final int str_faceplatform_t11 = 0x7f11029e;

  public static final int str_faceplatform_t12 = 0x7f11029f;

  public static final int str_faceplatform_t13 = 0x7f1102a0;

  public static final int str_faceplatform_t14 = 0x7f1102a1;

  public static final int str_faceplatform_t15 = 0x7f1102a2;

  public static final int str_faceplatform_t16 = 0x7f1102a3;

  public static final int str_faceplatform_t17 = 0x7f1102a4;

  public static final int str_faceplatform_t18 = 0x7f1102a5;

  public static final int str_faceplatform_t19 = 0x7f1102a6;

  public static final int str_faceplatform_t2 = 0x7f1102a7;

  public static final int str_faceplatform_t20 = 0x7f1102a8;

  public static final int str_faceplatform_t21 = 0x7f1102a9;

  public static final int str_faceplatform_t22 = 0x7f1102aa;

  public static final int str_faceplatform_t23 = 0x7f1102ab;

  public static final int str_faceplatform_t24 = 0x7f1102ac;

  public static final int str_faceplatform_t25 = 0x7f1102ad;

  /**
   * "t25_1" and "t25_2" sort between t25 and t26, taking 0x2ae (686) and 0x2af (687).
   */
  public static final int str_faceplatform_t25_1 = 0x7f1102ae;

  public static final int str_faceplatform_t25_2 = 0x7f1102af;

  public static final int str_faceplatform_t26 = 0x7f1102b0;

  public static final int str_faceplatform_t27 = 0x7f1102b1;

  public static final int str_faceplatform_t3 = 0x7f1102b2;

  public static final int str_faceplatform_t4 = 0x7f1102b3;

  public static final int str_faceplatform_t5 = 0x7f1102b4;

  public static final int str_faceplatform_t6 = 0x7f1102b5;

  public static final int str_faceplatform_t7 = 0x7f1102b6;

  public static final int str_faceplatform_t8 = 0x7f1102b7;

  public static final int str_faceplatform_t9 = 0x7f1102b8;

  /**
   * The name suffixes go t1 then t3, but their ids are adjacent at 0x2b9 and 0x2ba.
   */
  public static final int str_fragment_detail_t1 = 0x7f1102b9;

  public static final int str_fragment_detail_t3 = 0x7f1102ba;

  /**
   * The str_home_ block spans 0x2bb to 0x35d, which is 699 through 861, or 163 fields, in the same
   * text order as the other str_ groups.
   */
  public static final int str_home_t1 = 0x7f1102bb;

  public static final int str_home_t10 = 0x7f1102bc;

  public static final int str_home_t100 = 0x7f1102bd;

  public static final int str_home_t101 = 0x7f1102be;

  public static final int str_home_t102 = 0x7f1102bf;

  public static final int str_home_t103 = 0x7f1102c0;

  public static final int str_home_t104 = 0x7f1102c1;

  public static final int str_home_t105 = 0x7f1102c2;

  public static final int str_home_t106 = 0x7f1102c3;

  public static final int str_home_t107 = 0x7f1102c4;

  public static final int str_home_t108 = 0x7f1102c5;

  public static final int str_home_t109 = 0x7f1102c6;

  public static final int str_home_t11 = 0x7f1102c7;

  public static final int str_home_t110 = 0x7f1102c8;

  public static final int str_home_t111 = 0x7f1102c9;

  public static final int str_home_t112 = 0x7f1102ca;

  public static final int str_home_t113 = 0x7f1102cb;

  public static final int str_home_t114 = 0x7f1102cc;

  public static final int str_home_t115 = 0x7f1102cd;

  public static final int str_home_t116 = 0x7f1102ce;

  public static final int str_home_t117 = 0x7f1102cf;

  public static final int str_home_t118 = 0x7f1102d0;

  public static final int str_home_t119 = 0x7f1102d1;

  /**
   * "t11_1" follows "t119" at 0x2d2 (722), because '_' is higher than '9'.
   */
  public static final int str_home_t11_1 = 0x7f1102d2;

  public static final int str_home_t12 = 0x7f1102d3;

  public static final int str_home_t120 = 0x7f1102d4;

  public static final int str_home_t121 = 0x7f1102d5;

  public static final int str_home_t122 = 0x7f1102d6;

  public static final int str_home_t123 = 0x7f1102d7;

  public static final int str_home_t124 = 0x7f1102d8;

  public static final int str_home_t125 = 0x7f1102d9;

  public static final int str_home_t126 = 0x7f1102da;

  public static final int str_home_t127 = 0x7f1102db;

  public static final int str_home_t128 = 0x7f1102dc;

  public static final int str_home_t129 = 0x7f1102dd;

  public static final int str_home_t13 = 0x7f1102de;

  public static final int str_home_t130 = 0x7f1102df;

  public static final int str_home_t131 = 0x7f1102e0;

  public static final int str_home_t132 = 0x7f1102e1;

  public static final int str_home_t133 = 0x7f1102e2;

  public static final int str_home_t134 = 0x7f1102e3;

  public static final int str_home_t135 = 0x7f1102e4;

  public static final int str_home_t136 = 0x7f1102e5;

  public static final int str_home_t137 = 0x7f1102e6;

  public static final int str_home_t138 = 0x7f1102e7;

  public static final int str_home_t139 = 0x7f1102e8;

  /**
   * "t13_1" lands at 0x2e9 (745), after t139, by the same underscore rule.
   */
  public static final int str_home_t13_1 = 0x7f1102e9;

  public static final int str_home_t14 = 0x7f1102ea;

  public static final int str_home_t140 = 0x7f1102eb;

  public static final int str_home_t141 = 0x7f1102ec;

  public static final int str_home_t142 = 0x7f1102ed;

  public static final int str_home_t143 = 0x7f1102ee;

  public static final int str_home_t144 = 0x7f1102ef;

  public static final int str_home_t145 = 0x7f1102f0;

  public static final int str_home_t146 = 0x7f1102f1;

  public static final int str_home_t147 = 0x7f1102f2;

  public static final int str_home_t148 = 0x7f1102f3;

  public static final int str_home_t149 = 0x7f1102f4;

  public static final int str_home_t14_1 = 0x7f1102f5;

  public static final int str_home_t15 = 0x7f1102f6;

  public static final int str_home_t150 = 0x7f1102f7;

  public static final int str_home_t151 = 0x7f1102f8;

  public static final int str_home_t152 = 0x7f1102f9;

  public static final int str_home_t153 = 0x7f1102fa;

  public static final int str_home_t154 = 0x7f1102fb;

  public static final int str_home_t155 = 0x7f1102fc;

  public static final int str_home_t16 = 0x7f1102fd;

  public static final int str_home_t17 = 0x7f1102fe;

  public static final int str_home_t18 = 0x7f1102ff;

  public static final int str_home_t19 = 0x7f110300;

  public static final int str_home_t2 = 0x7f110301;

  public static final int str_home_t20 = 0x7f110302;

  public static final int str_home_t21 = 0x7f110303;

  public static final int str_home_t22 = 0x7f110304;

  public static final int str_home_t23 = 0x7f110305;

  public static final int str_home_t24 = 0x7f110306;

  public static final int str_home_t25 = 0x7f110307;

  public static final int str_home_t26 = 0x7f110308;

  public static final int str_home_t27 = 0x7f110309;

  public static final int str_home_t28 = 0x7f11030a;

  public static final int str_home_t29 = 0x7f11030b;

  public static final int str_home_t3 = 0x7f11030c;

  public static final int str_home_t30 = 0x7f11030d;

  public static final int str_home_t31 = 0x7f11030e;

  public static final int str_home_t32 = 0x7f11030f;

  public static final int str_home_t33 = 0x7f110310;

  public static final int str_home_t33_1 = 0x7f110311;

  public static final int str_home_t34 = 0x7f110312;

  public static final int str_home_t35 = 0x7f110313;

  public static final int str_home_t36 = 0x7f110314;

  public static final int str_home_t37 = 0x7f110315;

  public static final int str_home_t38 = 0x7f110316;

  public static final int str_home_t39 = 0x7f110317;

  public static final int str_home_t4 = 0x7f110318;

  public static final int str_home_t40 = 0x7f110319;

  public static final int str_home_t41 = 0x7f11031a;

  public static final int str_home_t42 = 0x7f11031b;

  public static final int str_home_t43 = 0x7f11031c;

  public static final int str_home_t44 = 0x7f11031d;

  public static final int str_home_t45 = 0x7f11031e;

  public static final int str_home_t46 = 0x7f11031f;

  public static final int str_home_t47 = 0x7f110320;

  public static final int str_home_t48 = 0x7f110321;

  public static final int str_home_t49 = 0x7f110322;

  public static final int str_home_t5 = 0x7f110323;

  public static final int str_home_t50 = 0x7f110324;

  public static final int str_home_t51 = 0x7f110325;

  public static final int str_home_t52 = 0x7f110326;

  public static final int str_home_t53 = 0x7f110327;

  public static final int str_home_t54 = 0x7f110328;

  public static final int str_home_t54_1 = 0x7f110329;

  public static final int str_home_t55 = 0x7f11032a;

  public static final int str_home_t56 = 0x7f11032b;

  public static final int str_home_t57 = 0x7f11032c;

  public static final int str_home_t58 = 0x7f11032d;

  public static final int str_home_t59 = 0x7f11032e;

  /**
   * t59_1 and t59_2 take 0x32f (815) and 0x330 (816). They sit between t59 and t6.
   */
  public static final int str_home_t59_1 = 0x7f11032f;

  public static final int str_home_t59_2 = 0x7f110330;

  public static final int str_home_t6 = 0x7f110331;

  public static final int str_home_t60 = 0x7f110332;

  public static final int str_home_t60_1 = 0x7f110333;

  public static final int str_home_t61 = 0x7f110334;

  public static final int str_home_t61_1 = 0x7f110335;

  public static final int str_home_t62 = 0x7f110336;

  public static final int str_home_t63 = 0x7f110337;

  public static final int str_home_t64 = 0x7f110338;

  public static final int str_home_t65 = 0x7f110339;

  public static final int str_home_t66 = 0x7f11033a;

  public static final int str_home_t67 = 0x7f11033b;

  public static final int str_home_t68 = 0x7f11033c;

  public static final int str_home_t69 = 0x7f11033d;

  public static final int str_home_t7 = 0x7f11033e;

  public static final int str_home_t70 = 0x7f11033f;

  public static final int str_home_t71 = 0x7f110340;

  public static final int str_home_t72 = 0x7f110341;

  public static final int str_home_t73 = 0x7f110342;

  public static final int str_home_t74 = 0x7f110343;

  public static final int str_home_t75 = 0x7f110344;

  public static final int str_home_t76 = 0x7f110345;

  /**
   * t76 at 0x345 is followed by t78 at 0x346, again with no gap in the ids.
   */
  public static final int str_home_t78 = 0x7f110346;

  public static final int str_home_t79 = 0x7f110347;

  public static final int str_home_t8 = 0x7f110348;

  public static final int str_home_t80 = 0x7f110349;

  public static final int str_home_t81 = 0x7f11034a;

  public static final int str_home_t82 = 0x7f11034b;

  public static final int str_home_t83 = 0x7f11034c;

  public static final int str_home_t84 = 0x7f11034d;

  public static final int str_home_t85 = 0x7f11034e;

  public static final int str_home_t86 = 0x7f11034f;

  public static final int str_home_t87 = 0x7f110350;

  public static final int str_home_t88 = 0x7f110351;

  public static final int str_home_t89 = 0x7f110352;

  public static final int str_home_t9 = 0x7f110353;

  public static final int str_home_t90 = 0x7f110354;

  public static final int str_home_t91 = 0x7f110355;

  public static final int str_home_t92 = 0x7f110356;

  public static final int str_home_t93 = 0x7f110357;

  public static final int str_home_t94 = 0x7f110358;

  public static final int str_home_t95 = 0x7f110359;

  public static final int str_home_t96 = 0x7f11035a;

  public static final int str_home_t97 = 0x7f11035b;

  public static final int str_home_t98 = 0x7f11035c;

  public static final int str_home_t99 = 0x7f11035d;

  /**
   * The str_login_ block spans 0x35e to 0x371, which is 862 through 881, or 20 fields.
   */
  public static final int str_login_t1 = 0x7f11035e;

  public static final int str_login_t10 = 0x7f11035f;

  public static final int str_login_t11 = 0x7f110360;

  public static final int str_login_t12 = 0x7f110361;

  public static final int str_login_t13 = 0x7f110362;

  public static final int str_login_t14 = 0x7f110363;

  public static final int str_login_t15 = 0x7f110364;

  public static final int str_login_t16 = 0x7f110365;

  public static final int str_login_t17 = 0x7f110366;

  public static final int str_login_t18 = 0x7f110367;

  public static final int str_login_t19 = 0x7f110368;

  public static final int str_login_t2 = 0x7f110369;

  public static final int str_login_t20 = 0x7f11036a;

  public static final int str_login_t3 = 0x7f11036b;

  public static final int str_login_t4 = 0x7f11036c;

  public static final int str_login_t5 = 0x7f11036d;

  public static final int str_login_t6 = 0x7f11036e;

  public static final int str_login_t7 = 0x7f11036f;

  public static final int str_login_t8 = 0x7f110370;

  public static final int str_login_t9 = 0x7f110371;

  /**
   * The str_message_ block spans 0x372 to 0x39c, which is 882 through 924, or 43 fields. Its names
   * skip many numbers, such as t12 to t15, while the ids run on without gaps.
   */
  public static final int str_message_t1 = 0x7f110372;

  public static final int str_message_t11 = 0x7f110373;

  public static final int str_message_t12 = 0x7f110374;

  public static final int str_message_t15 = 0x7f110375;

  public static final int str_message_t17 = 0x7f110376;

  public static final int str_message_t18 = 0x7f110377;

  public static final int str_message_t19 = 0x7f110378;

  public static final int str_message_t2 = 0x7f110379;

  public static final int str_message_t20 = 0x7f11037a;

  public static final int str_message_t21 = 0x7f11037b;

  public static final int str_message_t22 = 0x7f11037c;

  public static final int str_message_t23 = 0x7f11037d;

  public static final int str_message_t24 = 0x7f11037e;

  public static final int str_message_t26 = 0x7f11037f;

  public static final int str_message_t27 = 0x7f110380;

  public static final int str_message_t28 = 0x7f110381;

  public static final int str_message_t29 = 0x7f110382;

  public static final int str_message_t3 = 0x7f110383;

  public static final int str_message_t30 = 0x7f110384;

  public static final int str_message_t35 = 0x7f110385;

  public static final int str_message_t38 = 0x7f110386;

  public static final int str_message_t39 = 0x7f110387;

  public static final int str_message_t4 = 0x7f110388;

  public static final int str_message_t42 = 0x7f110389;

  public static final int str_message_t43 = 0x7f11038a;

  public static final int str_message_t45 = 0x7f11038b;

  public static final int str_message_t46 = 0x7f11038c;

  public static final int str_message_t48 = 0x7f11038d;

  public static final int str_message_t49 = 0x7f11038e;

  public static final int str_message_t5 = 0x7f11038f;

  public static final int str_message_t50 = 0x7f110390;

  public static final int str_message_t51 = 0x7f110391;

  public static final int str_message_t52 = 0x7f110392;

  public static final int str_message_t53 = 0x7f110393;

  public static final int str_message_t54 = 0x7f110394;

  public static final int str_message_t55 = 0x7f110395;

  public static final int str_message_t56 = 0x7f110396;

  public static final int str_message_t57 = 0x7f110397;

  public static final int str_message_t58 = 0x7f110398;

  public static final int str_message_t6 = 0x7f110399;

  public static final int str_message_t6_1 = 0x7f11039a;

  public static final int str_message_t7 = 0x7f11039b;

  public static final int str_message_t8 = 0x7f11039c;

  /**
   * The str_my_ block spans 0x39d to 0x510, which is 925 through 1296. That makes it the largest
   * group, with 372 fields.
   */
  public static final int str_my_t1 = 0x7f11039d;

  public static final int str_my_t10 = 0x7f11039e;

  public static final int str_my_t100 = 0x7f11039f;

  public static final int str_my_t101 = 0x7f1103a0;

  public static final int str_my_t102 = 0x7f1103a1;

  public static final int str_my_t103 = 0x7f1103a2;

  public static final int str_my_t104 = 0x7f1103a3;

  public static final int str_my_t105 = 0x7f1103a4;

  public static final int str_my_t106 = 0x7f1103a5;

  public static final int str_my_t107 = 0x7f1103a6;

  public static final int str_my_t108 = 0x7f1103a7;

  public static final int str_my_t109 = 0x7f1103a8;

  public static final int str_my_t11 = 0x7f1103a9;

  public static final int str_my_t110 = 0x7f1103aa;

  public static final int str_my_t111 = 0x7f1103ab;

  public static final int str_my_t112 = 0x7f1103ac;

  public static final int str_my_t113 = 0x7f1103ad;

  public static final int str_my_t114 = 0x7f1103ae;

  public static final int str_my_t115 = 0x7f1103af;

  public static final int str_my_t116 = 0x7f1103b0;

  public static final int str_my_t117 = 0x7f1103b1;

  public static final int str_my_t118 = 0x7f1103b2;

  public static final int str_my_t119 = 0x7f1103b3;

  public static final int str_my_t120 = 0x7f1103b4;

  public static final int str_my_t122 = 0x7f1103b5;

  public static final int str_my_t123 = 0x7f1103b6;

  public static final int str_my_t124 = 0x7f1103b7;

  public static final int str_my_t125 = 0x7f1103b8;

  public static final int str_my_t126 = 0x7f1103b9;

  public static final int str_my_t127 = 0x7f1103ba;

  public static final int str_my_t128 = 0x7f1103bb;

  public static final int str_my_t129 = 0x7f1103bc;

  public static final int str_my_t13 = 0x7f1103bd;

  public static final int str_my_t130 = 0x7f1103be;

  public static final int str_my_t131 = 0x7f1103bf;

  public static final int str_my_t132 = 0x7f1103c0;

  public static final int str_my_t133 = 0x7f1103c1;

  public static final int str_my_t134 = 0x7f1103c2;

  public static final int str_my_t135 = 0x7f1103c3;

  public static final int str_my_t136 = 0x7f1103c4;

  public static final int str_my_t137 = 0x7f1103c5;

  public static final int str_my_t138 = 0x7f1103c6;

  public static final int str_my_t139 = 0x7f1103c7;

  public static final int str_my_t14 = 0x7f1103c8;

  public static final int str_my_t140 = 0x7f1103c9;

  public static final int str_my_t141 = 0x7f1103ca;

  public static final int str_my_t142 = 0x7f1103cb;

  public static final int str_my_t143 = 0x7f1103cc;

  public static final int str_my_t144 = 0x7f1103cd;

  public static final int str_my_t145 = 0x7f1103ce;

  public static final int str_my_t146 = 0x7f1103cf;

  public static final int str_my_t147 = 0x7f1103d0;

  public static final int str_my_t148 = 0x7f1103d1;

  public static final int str_my_t149 = 0x7f1103d2;

  public static final int str_my_t15 = 0x7f1103d3;

  public static final int str_my_t150 = 0x7f1103d4;

  public static final int str_my_t151 = 0x7f1103d5;

  public static final int str_my_t152 = 0x7f1103d6;

  public static final int str_my_t153 = 0x7f1103d7;

  public static final int str_my_t154 = 0x7f1103d8;

  public static final int str_my_t155 = 0x7f1103d9;

  public static final int str_my_t156 = 0x7f1103da;

  public static final int str_my_t157 = 0x7f1103db;

  public static final int str_my_t158 = 0x7f1103dc;

  public static final int str_my_t159 = 0x7f1103dd;

  public static final int str_my_t16 = 0x7f1103de;

  public static final int str_my_t160 = 0x7f1103df;

  public static final int str_my_t161 = 0x7f1103e0;

  public static final int str_my_t162 = 0x7f1103e1;

  public static final int str_my_t163 = 0x7f1103e2;

  public static final int str_my_t165 = 0x7f1103e3;

  public static final int str_my_t166 = 0x7f1103e4;

  public static final int str_my_t167 = 0x7f1103e5;

  public static final int str_my_t168 = 0x7f1103e6;

  public static final int str_my_t169 = 0x7f1103e7;

  /**
   * Worked position: 0x3e8 is 1000, so str_my_t17 is entry 1000 of the string ids. It comes after
   * the whole t16N run.
   */
  public static final int str_my_t17 = 0x7f1103e8;

  public static final int str_my_t170 = 0x7f1103e9;

  public static final int str_my_t171 = 0x7f1103ea;

  public static final int str_my_t172 = 0x7f1103eb;

  public static final int str_my_t173 = 0x7f1103ec;

  public static final int str_my_t174 = 0x7f1103ed;

  public static final int str_my_t175 = 0x7f1103ee;

  public static final int str_my_t176 = 0x7f1103ef;

  public static final int str_my_t177 = 0x7f1103f0;

  public static final int str_my_t178 = 0x7f1103f1;

  public static final int str_my_t179 = 0x7f1103f2;

  public static final int str_my_t18 = 0x7f1103f3;

  public static final int str_my_t180 = 0x7f1103f4;

  public static final int str_my_t181 = 0x7f1103f5;

  public static final int str_my_t182 = 0x7f1103f6;

  public static final int str_my_t183 = 0x7f1103f7;

  public static final int str_my_t184 = 0x7f1103f8;

  public static final int str_my_t185 = 0x7f1103f9;

  public static final int str_my_t186 = 0x7f1103fa;

  public static final int str_my_t187 = 0x7f1103fb;

  public static final int str_my_t188 = 0x7f1103fc;

  public static final int str_my_t189 = 0x7f1103fd;

  public static final int str_my_t19 = 0x7f1103fe;

  public static final int str_my_t190 = 0x7f1103ff;

  public static final int str_my_t191 = 0x7f110400;

  public static final int str_my_t192 = 0x7f110401;

  public static final int str_my_t193 = 0x7f110402;

  public static final int str_my_t194 = 0x7f110403;

  public static final int str_my_t195 = 0x7f110404;

  public static final int str_my_t196 = 0x7f110405;

  public static final int str_my_t197 = 0x7f110406;

  public static final int str_my_t198 = 0x7f110407;

  public static final int str_my_t199 = 0x7f110408;

  public static final int str_my_t2 = 0x7f110409;

  public static final int str_my_t20 = 0x7f11040a;

  public static final int str_my_t200 = 0x7f11040b;

  public static final int str_my_t201 = 0x7f11040c;

  public static final int str_my_t202 = 0x7f11040d;

  public static final int str_my_t203 = 0x7f11040e;

  public static final int str_my_t204 = 0x7f11040f;

  public static final int str_my_t205 = 0x7f110410;

  public static final int str_my_t206 = 0x7f110411;

  public static final int str_my_t207 = 0x7f110412;

  public static final int str_my_t208 = 0x7f110413;

  public static final int str_my_t209 = 0x7f110414;

  public static final int str_my_t21 = 0x7f110415;

  public static final int str_my_t210 = 0x7f110416;

  public static final int str_my_t211 = 0x7f110417;

  public static final int str_my_t212 = 0x7f110418;

  public static final int str_my_t213 = 0x7f110419;

  public static final int str_my_t214 = 0x7f11041a;

  public static final int str_my_t215 = 0x7f11041b;

  public static final int str_my_t216 = 0x7f11041c;

  public static final int str_my_t217 = 0x7f11041d;

  public static final int str_my_t218 = 0x7f11041e;

  public static final int str_my_t219 = 0x7f11041f;

  public static final int str_my_t22 = 0x7f110420;

  public static final int str_my_t220 = 0x7f110421;

  public static final int str_my_t221 = 0x7f110422;

  public static final int str_my_t222 = 0x7f110423;

  public static final int str_my_t223 = 0x7f110424;

  public static final int str_my_t224 = 0x7f110425;

  public static final int str_my_t225 = 0x7f110426;

  public static final int str_my_t226 = 0x7f110427;

  public static final int str_my_t227 = 0x7f110428;

  public static final int str_my_t228 = 0x7f110429;

  public static final int str_my_t229 = 0x7f11042a;

  public static final int str_my_t23 = 0x7f11042b;

  public static final int str_my_t230 = 0x7f11042c;

  public static final int str_my_t231 = 0x7f11042d;

  public static final int str_my_t232 = 0x7f11042e;

  public static final int str_my_t233 = 0x7f11042f;

  public static final int str_my_t234 = 0x7f110430;

  public static final int str_my_t235 = 0x7f110431;

  public static final int str_my_t236 = 0x7f110432;

  public static final int str_my_t237 = 0x7f110433;

  public static final int str_my_t238 = 0x7f110434;

  public static final int str_my_t239 = 0x7f110435;

  public static final int str_my_t24 = 0x7f110436;

  public static final int str_my_t240 = 0x7f110437;

  public static final int str_my_t241 = 0x7f110438;

  public static final int str_my_t242 = 0x7f110439;

  public static final int str_my_t243 = 0x7f11043a;

  public static final int str_my_t244 = 0x7f11043b;

  public static final int str_my_t245 = 0x7f11043c;

  public static final int str_my_t246 = 0x7f11043d;

  public static final int str_my_t247 = 0x7f11043e;

  public static final int str_my_t248 = 0x7f11043f;

  public static final int str_my_t249 = 0x7f110440;

  public static final int str_my_t25 = 0x7f110441;

  public static final int str_my_t250 = 0x7f110442;

  public static final int str_my_t251 = 0x7f110443;

  public static final int str_my_t252 = 0x7f110444;

  public static final int str_my_t253 = 0x7f110445;

  public static final int str_my_t254 = 0x7f110446;

  public static final int str_my_t255 = 0x7f110447;

  public static final int str_my_t256 = 0x7f110448;

  public static final int str_my_t257 = 0x7f110449;

  public static final int str_my_t258 = 0x7f11044a;

  public static final int str_my_t259 = 0x7f11044b;

  public static final int str_my_t26 = 0x7f11044c;

  public static final int str_my_t260 = 0x7f11044d;

  public static final int str_my_t261 = 0x7f11044e;

  public static final int str_my_t262 = 0x7f11044f;

  public static final int str_my_t263 = 0x7f110450;

  public static final int str_my_t264 = 0x7f110451;

  public static final int str_my_t265 = 0x7f110452;

  public static final int str_my_t266 = 0x7f110453;

  public static final int str_my_t267 = 0x7f110454;

  public static final int str_my_t268 = 0x7f110455;

  public static final int str_my_t269 = 0x7f110456;

  public static final int str_my_t27 = 0x7f110457;

  public static final int str_my_t270 = 0x7f110458;

  public static final int str_my_t271 = 0x7f110459;

  public static final int str_my_t272 = 0x7f11045a;

  public static final int str_my_t273 = 0x7f11045b;

  public static final int str_my_t274 = 0x7f11045c;

  public static final int str_my_t275 = 0x7f11045d;

  public static final int str_my_t276 = 0x7f11045e;

  public static final int str_my_t277 = 0x7f11045f;

  public static final int str_my_t278 = 0x7f110460;

  public static final int str_my_t279 = 0x7f110461;

  public static final int str_my_t28 = 0x7f110462;

  public static final int str_my_t280 = 0x7f110463;

  public static final int str_my_t281 = 0x7f110464;

  public static final int str_my_t282 = 0x7f110465;

  public static final int str_my_t283 = 0x7f110466;

  public static final int str_my_t284 = 0x7f110467;

  public static final int str_my_t285 = 0x7f110468;

  public static final int str_my_t286 = 0x7f110469;

  public static final int str_my_t287 = 0x7f11046a;

  public static final int str_my_t288 = 0x7f11046b;

  public static final int str_my_t289 = 0x7f11046c;

  public static final int str_my_t29 = 0x7f11046d;

  public static final int str_my_t290 = 0x7f11046e;

  public static final int str_my_t291 = 0x7f11046f;

  public static final int str_my_t292 = 0x7f110470;

  public static final int str_my_t293 = 0x7f110471;

  public static final int str_my_t294 = 0x7f110472;

  public static final int str_my_t295 = 0x7f110473;

  public static final int str_my_t296 = 0x7f110474;

  public static final int str_my_t297 = 0x7f110475;

  public static final int str_my_t298 = 0x7f110476;

  public static final int str_my_t299 = 0x7f110477;

  public static final int str_my_t3 = 0x7f110478;

  public static final int str_my_t30 = 0x7f110479;

  public static final int str_my_t300 = 0x7f11047a;

  public static final int str_my_t301 = 0x7f11047b;

  public static final int str_my_t302 = 0x7f11047c;

  public static final int str_my_t303 = 0x7f11047d;

  public static final int str_my_t304 = 0x7f11047e;

  public static final int str_my_t305 = 0x7f11047f;

  public static final int str_my_t306 = 0x7f110480;

  public static final int str_my_t307 = 0x7f110481;

  public static final int str_my_t308 = 0x7f110482;

  public static final int str_my_t309 = 0x7f110483;

  public static final int str_my_t31 = 0x7f110484;

  public static final int str_my_t310 = 0x7f110485;

  public static final int str_my_t311 = 0x7f110486;

  public static final int str_my_t312 = 0x7f110487;

  public static final int str_my_t313 = 0x7f110488;

  public static final int str_my_t314 = 0x7f110489;

  public static final int str_my_t315 = 0x7f11048a;

  public static final int str_my_t316 = 0x7f11048b;

  public static final int str_my_t317 = 0x7f11048c;

  public static final int str_my_t318 = 0x7f11048d;

  public static final int str_my_t319 = 0x7f11048e;

  public static final int str_my_t32 = 0x7f11048f;

  public static final int str_my_t320 = 0x7f110490;

  /**
   * t320 at 0x490 is followed by t322 at 0x491. The names skip 321 while the ids stay consecutive.
   */
  public static final int str_my_t322 = 0x7f110491;

  public static final int str_my_t323 = 0x7f110492;

  public static final int str_my_t324 = 0x7f110493;

  public static final int str_my_t325 = 0x7f110494;

  public static final int str_my_t326 = 0x7f110495;

  public static final int str_my_t327 = 0x7f110496;

  public static final int str_my_t328 = 0x7f110497;

  public static final int str_my_t329 = 0x7f110498;

  public static final int str_my_t33 = 0x7f110499;

  public static final int str_my_t330 = 0x7f11049a;

  public static final int str_my_t331 = 0x7f11049b;

  public static final int str_my_t332 = 0x7f11049c;

  public static final int str_my_t333 = 0x7f11049d;

  public static final int str_my_t334 = 0x7f11049e;

  public static final int str_my_t335 = 0x7f11049f;

  public static final int str_my_t336 = 0x7f1104a0;

  public static final int str_my_t337 = 0x7f1104a1;

  /**
   * "t337_1" sorts after "t337" and before "t338", giving 0x4a2 (1186).
   */
  public static final int str_my_t337_1 = 0x7f1104a2;

  public static final int str_my_t338 = 0x7f1104a3;

  public static final int str_my_t339 = 0x7f1104a4;

  public static final int str_my_t34 = 0x7f1104a5;

  public static final int str_my_t340 = 0x7f1104a6;

  public static final int str_my_t341 = 0x7f1104a7;

  public static final int str_my_t342 = 0x7f1104a8;

  public static final int str_my_t343 = 0x7f1104a9;

  public static final int str_my_t344 = 0x7f1104aa;

  public static final int str_my_t345 = 0x7f1104ab;

  public static final int str_my_t346 = 0x7f1104ac;

  public static final int str_my_t347 = 0x7f1104ad;

  public static final int str_my_t348 = 0x7f1104ae;

  public static final int str_my_t349 = 0x7f1104af;

  /**
   * "t34_1" lands at 0x4b0 (1200), after t349 at 0x4af, by the underscore rule.
   */
  public static final int str_my_t34_1 = 0x7f1104b0;

  public static final int str_my_t35 = 0x7f1104b1;

  public static final int str_my_t350 = 0x7f1104b2;

  public static final int str_my_t351 = 0x7f1104b3;

  public static final int str_my_t352 = 0x7f1104b4;

  public static final int str_my_t353 = 0x7f1104b5;

  public static final int str_my_t354 = 0x7f1104b6;

  public static final int str_my_t355 = 0x7f1104b7;

  public static final int str_my_t356 = 0x7f1104b8;

  public static final int str_my_t357 = 0x7f1104b9;

  public static final int str_my_t358 = 0x7f1104ba;

  public static final int str_my_t359 = 0x7f1104bb;

  public static final int str_my_t36 = 0x7f1104bc;

  public static final int str_my_t360 = 0x7f1104bd;

  public static final int str_my_t361 = 0x7f1104be;

  public static final int str_my_t362 = 0x7f1104bf;

  public static final int str_my_t363 = 0x7f1104c0;

  public static final int str_my_t365 = 0x7f1104c1;

  public static final int str_my_t366 = 0x7f1104c2;

  public static final int str_my_t367 = 0x7f1104c3;

  public static final int str_my_t368 = 0x7f1104c4;

  public static final int str_my_t369 = 0x7f1104c5;

  public static final int str_my_t37 = 0x7f1104c6;

  public static final int str_my_t370 = 0x7f1104c7;

  public static final int str_my_t371 = 0x7f1104c8;

  public static final int str_my_t372 = 0x7f1104c9;

  public static final int str_my_t373 = 0x7f1104ca;

  public static final int str_my_t374 = 0x7f1104cb;

  public static final int str_my_t38 = 0x7f1104cc;

  public static final int str_my_t39 = 0x7f1104cd;

  public static final int str_my_t4 = 0x7f1104ce;

  public static final int str_my_t40 = 0x7f1104cf;

  public static final int str_my_t41 = 0x7f1104d0;

  public static final int str_my_t42 = 0x7f1104d1;

  public static final int str_my_t43 = 0x7f1104d2;

  public static final int str_my_t44 = 0x7f1104d3;

  public static final int str_my_t45 = 0x7f1104d4;

  public static final int str_my_t46 = 0x7f1104d5;

  public static final int str_my_t47 = 0x7f1104d6;

  public static final int str_my_t48 = 0x7f1104d7;

  public static final int str_my_t49 = 0x7f1104d8;

  public static final int str_my_t5 = 0x7f1104d9;

  public static final int str_my_t50 = 0x7f1104da;

  public static final int str_my_t51 = 0x7f1104db;

  public static final int str_my_t52 = 0x7f1104dc;

  public static final int str_my_t53 = 0x7f1104dd;

  public static final int str_my_t54 = 0x7f1104de;

  public static final int str_my_t55 = 0x7f1104df;

  public static final int str_my_t56 = 0x7f1104e0;

  public static final int str_my_t57 = 0x7f1104e1;

  public static final int str_my_t58 = 0x7f1104e2;

  public static final int str_my_t59 = 0x7f1104e3;

  public static final int str_my_t6 = 0x7f1104e4;

  public static final int str_my_t60 = 0x7f1104e5;

  public static final int str_my_t61 = 0x7f1104e6;

  public static final int str_my_t62 = 0x7f1104e7;

  public static final int str_my_t63 = 0x7f1104e8;

  public static final int str_my_t64 = 0x7f1104e9;

  public static final int str_my_t65 = 0x7f1104ea;

  public static final int str_my_t66 = 0x7f1104eb;

  public static final int str_my_t67 = 0x7f1104ec;

  public static final int str_my_t68 = 0x7f1104ed;

  public static final int str_my_t69 = 0x7f1104ee;

  public static final int str_my_t7 = 0x7f1104ef;

  public static final int str_my_t70 = 0x7f1104f0;

  public static final int str_my_t71 = 0x7f1104f1;

  public static final int str_my_t72 = 0x7f1104f2;

  public static final int str_my_t73 = 0x7f1104f3;

  /**
   * "t73_1" takes 0x4f4 (1268), between t73 and t74.
   */
  public static final int str_my_t73_1 = 0x7f1104f4;

  public static final int str_my_t74 = 0x7f1104f5;

  public static final int str_my_t75 = 0x7f1104f6;

  public static final int str_my_t76 = 0x7f1104f7;

  public static final int str_my_t77 = 0x7f1104f8;

  public static final int str_my_t78 = 0x7f1104f9;

  public static final int str_my_t79 = 0x7f1104fa;

  public static final int str_my_t8 = 0x7f1104fb;

  public static final int str_my_t80 = 0x7f1104fc;

  public static final int str_my_t81 = 0x7f1104fd;

  public static final int str_my_t82 = 0x7f1104fe;

  public static final int str_my_t83 = 0x7f1104ff;

  public static final int str_my_t84 = 0x7f110500;

  public static final int str_my_t85 = 0x7f110501;

  public static final int str_my_t86 = 0x7f110502;

  public static final int str_my_t87 = 0x7f110503;

  public static final int str_my_t88 = 0x7f110504;

  public static final int str_my_t89 = 0x7f110505;

  public static final int str_my_t9 = 0x7f110506;

  public static final int str_my_t90 = 0x7f110507;

  public static final int str_my_t91 = 0x7f110508;

  public static final int str_my_t92 = 0x7f110509;

  public static final int str_my_t93 = 0x7f11050a;

  public static final int str_my_t94 = 0x7f11050b;

  public static final int str_my_t95 = 0x7f11050c;

  public static final int str_my_t96 = 0x7f11050d;

  public static final int str_my_t97 = 0x7f11050e;

  public static final int str_my_t98 = 0x7f11050f;

  /**
   * This is the last str_my_ entry at 0x510 (1296). "str_navigation" follows because 'n' is higher
   * than 'm'.
   */
  public static final int str_my_t99 = 0x7f110510;

  public static final int str_navigation_t1 = 0x7f110511;

  public static final int str_navigation_t2 = 0x7f110512;

  public static final int str_navigation_t3 = 0x7f110513;

  public static final int str_navigation_t4 = 0x7f110514;

  /**
   * The str_other_ block spans 0x515 to 0x57a, which is 1301 through 1402, or 102 fields.
   */
  public static final int str_other_t1 = 0x7f110515;

  public static final int str_other_t10 = 0x7f110516;

  public static final int str_other_t100 = 0x7f110517;

  public static final int str_other_t101 = 0x7f110518;

  public static final int str_other_t102 = 0x7f110519;

  public static final int str_other_t103 = 0x7f11051a;

  public static final int str_other_t104 = 0x7f11051b;

  public static final int str_other_t105 = 0x7f11051c;

  public static final int str_other_t11 = 0x7f11051d;

  public static final int str_other_t12 = 0x7f11051e;

  public static final int str_other_t13 = 0x7f11051f;

  public static final int str_other_t14 = 0x7f110520;

  public static final int str_other_t15 = 0x7f110521;

  public static final int str_other_t16 = 0x7f110522;

  public static final int str_other_t17 = 0x7f110523;

  public static final int str_other_t18 = 0x7f110524;

  public static final int str_other_t19 = 0x7f110525;

  public static final int str_other_t2 = 0x7f110526;

  public static final int str_other_t20 = 0x7f110527;

  public static final int str_other_t21 = 0x7f110528;

  public static final int str_other_t22 = 0x7f110529;

  public static final int str_other_t23 = 0x7f11052a;

  public static final int str_other_t24 = 0x7f11052b;

  public static final int str_other_t25 = 0x7f11052c;

  public static final int str_other_t25_1 = 0x7f11052d;

  public static final int str_other_t26 = 0x7f11052e;

  public static final int str_other_t27 = 0x7f11052f;

  public static final int str_other_t28 = 0x7f110530;

  public static final int str_other_t29 = 0x7f110531;

  public static final int str_other_t3 = 0x7f110532;

  public static final int str_other_t30 = 0x7f110533;

  public static final int str_other_t31 = 0x7f110534;

  public static final int str_other_t32 = 0x7f110535;

  public static final int str_other_t33 = 0x7f110536;

  public static final int str_other_t34 = 0x7f110537;

  public static final int str_other_t35 = 0x7f110538;

  public static final int str_other_t36 = 0x7f110539;

  public static final int str_other_t37 = 0x7f11053a;

  public static final int str_other_t38 = 0x7f11053b;

  public static final int str_other_t39 = 0x7f11053c;

  public static final int str_other_t4 = 0x7f11053d;

  public static final int str_other_t40 = 0x7f11053e;

  public static final int str_other_t41 = 0x7f11053f;

  public static final int str_other_t42 = 0x7f110540;

  public static final int str_other_t43 = 0x7f110541;

  public static final int str_other_t44 = 0x7f110542;

  public static final int str_other_t45 = 0x7f110543;

  public static final int str_other_t46 = 0x7f110544;

  public static final int str_other_t47 = 0x7f110545;

  public static final int str_other_t48 = 0x7f110546;

  public static final int str_other_t49 = 0x7f110547;

  public static final int str_other_t5 = 0x7f110548;

  public static final int str_other_t51 = 0x7f110549;

  public static final int str_other_t53 = 0x7f11054a;

  public static final int str_other_t54 = 0x7f11054b;

  public static final int str_other_t55 = 0x7f11054c;

  public static final int str_other_t56 = 0x7f11054d;

  public static final int str_other_t57 = 0x7f11054e;

  public static final int str_other_t58 = 0x7f11054f;

  public static final int str_other_t59 = 0x7f110550;

  public static final int str_other_t60 = 0x7f110551;

  public static final int str_other_t61 = 0x7f110552;

  public static final int str_other_t62 = 0x7f110553;

  public static final int str_other_t63 = 0x7f110554;

  public static final int str_other_t64 = 0x7f110555;

  public static final int str_other_t65 = 0x7f110556;

  public static final int str_other_t66 = 0x7f110557;

  public static final int str_other_t67 = 0x7f110558;

  public static final int str_other_t68 = 0x7f110559;

  public static final int str_other_t69 = 0x7f11055a;

  public static final int str_other_t70 = 0x7f11055b;

  public static final int str_other_t71 = 0x7f11055c;

  public static final int str_other_t72 = 0x7f11055d;

  public static final int str_other_t73 = 0x7f11055e;

  public static final int str_other_t74 = 0x7f11055f;

  public static final int str_other_t75 = 0x7f110560;

  public static final int str_other_t76 = 0x7f110561;

  public static final int str_other_t77 = 0x7f110562;

  public static final int str_other_t78 = 0x7f110563;

  public static final int str_other_t79 = 0x7f110564;

  /**
   * t79 at 0x564 is followed by t8 at 0x565. No t7N name sorts between them, so the ids stay
   * adjacent.
   */
  public static final int str_other_t8 = 0x7f110565;

  public static final int str_other_t80 = 0x7f110566;

  public static final int str_other_t81 = 0x7f110567;

  public static final int str_other_t82 = 0x7f110568;

  public static final int str_other_t83 = 0x7f110569;

  public static final int str_other_t84 = 0x7f11056a;

  public static final int str_other_t85 = 0x7f11056b;

  public static final int str_other_t86 = 0x7f11056c;

  public static final int str_other_t87 = 0x7f11056d;

  public static final int str_other_t88 = 0x7f11056e;

  public static final int str_other_t89 = 0x7f11056f;

  public static final int str_other_t9 = 0x7f110570;

  public static final int str_other_t90 = 0x7f110571;

  public static final int str_other_t91 = 0x7f110572;

  public static final int str_other_t92 = 0x7f110573;

  public static final int str_other_t93 = 0x7f110574;

  public static final int str_other_t94 = 0x7f110575;

  public static final int str_other_t95 = 0x7f110576;

  public static final int str_other_t96 = 0x7f110577;

  public static final int str_other_t97 = 0x7f110578;

  public static final int str_other_t98 = 0x7f110579;

  public static final int str_other_t99 = 0x7f11057a;

  /**
   * This entry sits at 0x57b (1403), between str_other_ and str_retrieve_, because 'p' falls
   * between 'o' and 'r'.
   */
  public static final int str_p_e = 0x7f11057b;

  /**
   * The str_retrieve_ fields take 0x57c to 0x589, 14 entries.
   */
  public static final int str_retrieve_t1 = 0x7f11057c;

  public static final int str_retrieve_t10 = 0x7f11057d;

  public static final int str_retrieve_t11 = 0x7f11057e;

  public static final int str_retrieve_t12 = 0x7f11057f;

  public static final int str_retrieve_t13 = 0x7f110580;

  public static final int str_retrieve_t14 = 0x7f110581;

  public static final int str_retrieve_t2 = 0x7f110582;

  public static final int str_retrieve_t3 = 0x7f110583;

  public static final int str_retrieve_t4 = 0x7f110584;

  public static final int str_retrieve_t5 = 0x7f110585;

  public static final int str_retrieve_t6 = 0x7f110586;

  public static final int str_retrieve_t7 = 0x7f110587;

  public static final int str_retrieve_t8 = 0x7f110588;

  public static final int str_retrieve_t9 = 0x7f110589;

  /**
   * The str_string_ block spans 0x58a to 0x5a5, which is 1418 through 1445, or 28 fields. "t15_1"
   * sits at 0x591, between t15 and t16.
   */
  public static final int str_string_t1 = 0x7f11058a;

  public static final int str_string_t10 = 0x7f11058b;

  public static final int str_string_t11 = 0x7f11058c;

  public static final int str_string_t12 = 0x7f11058d;

  public static final int str_string_t13 = 0x7f11058e;

  public static final int str_string_t14 = 0x7f11058f;

  public static final int str_string_t15 = 0x7f110590;

  public static final int str_string_t15_1 = 0x7f110591;

  public static final int str_string_t16 = 0x7f110592;

  public static final int str_string_t17 = 0x7f110593;

  public static final int str_string_t18 = 0x7f110594;

  public static final int str_string_t19 = 0x7f110595;

  public static final int str_string_t2 = 0x7f110596;

  public static final int str_string_t20 = 0x7f110597;

  public static final int str_string_t21 = 0x7f110598;

  public static final int str_string_t22 = 0x7f110599;

  public static final int str_string_t23 = 0x7f11059a;

  public static final int str_string_t24 = 0x7f11059b;

  public static final int str_string_t25 = 0x7f11059c;

  public static final int str_string_t26 = 0x7f11059d;

  public static final int str_string_t27 = 0x7f11059e;

  public static final int str_string_t3 = 0x7f11059f;

  public static final int str_string_t4 = 0x7f1105a0;

  public static final int str_string_t5 = 0x7f1105a1;

  public static final int str_string_t6 = 0x7f1105a2;

  public static final int str_string_t7 = 0x7f1105a3;

  public static final int str_string_t8 = 0x7f1105a4;

  public static final int str_string_t9 = 0x7f1105a5;

  /**
   * The str_toast_ block spans 0x5a6 to 0x5d1, which is 1446 through 1489, or 44 fields.
   */
  public static final int str_toast_t1 = 0x7f1105a6;

  public static final int str_toast_t10 = 0x7f1105a7;

  public static final int str_toast_t11 = 0x7f1105a8;

  public static final int str_toast_t12 = 0x7f1105a9;

  public static final int str_toast_t13 = 0x7f1105aa;

  public static final int str_toast_t14 = 0x7f1105ab;

  public static final int str_toast_t15 = 0x7f1105ac;

  public static final int str_toast_t16 = 0x7f1105ad;

  public static final int str_toast_t17 = 0x7f1105ae;

  public static final int str_toast_t18 = 0x7f1105af;

  public static final int str_toast_t19 = 0x7f1105b0;

  public static final int str_toast_t2 = 0x7f1105b1;

  public static final int str_toast_t20 = 0x7f1105b2;

  public static final int str_toast_t21 = 0x7f1105b3;

  public static final int str_toast_t22 = 0x7f1105b4;

  public static final int str_toast_t23 = 0x7f1105b5;

  public static final int str_toast_t24 = 0x7f1105b6;

  public static final int str_toast_t25 = 0x7f1105b7;

  public static final int str_toast_t26 = 0x7f1105b8;

  public static final int str_toast_t27 = 0x7f1105b9;

  public static final int str_toast_t28 = 0x7f1105ba;

  public static final int str_toast_t29 = 0x7f1105bb;

  public static final int str_toast_t3 = 0x7f1105bc;

  public static final int str_toast_t30 = 0x7f1105bd;

  public static final int str_toast_t31 = 0x7f1105be;

  public static final int str_toast_t32 = 0x7f1105bf;

  public static final int str_toast_t33 = 0x7f1105c0;

  public static final int str_toast_t34 = 0x7f1105c1;

  public static final int str_toast_t35 = 0x7f1105c2;

  public static final int str_toast_t36 = 0x7f1105c3;

  public static final int str_toast_t37 = 0x7f1105c4;

  public static final int str_toast_t38 = 0x7f1105c5;

  public static final int str_toast_t39 = 0x7f1105c6;

  public static final int str_toast_t4 = 0x7f1105c7;

  public static final int str_toast_t40 = 0x7f1105c8;

  public static final int str_toast_t41 = 0x7f1105c9;

  public static final int str_toast_t42 = 0x7f1105ca;

  public static final int str_toast_t43 = 0x7f1105cb;

  public static final int str_toast_t44 = 0x7f1105cc;

  public static final int str_toast_t5 = 0x7f1105cd;

  public static final int str_toast_t6 = 0x7f1105ce;

  public static final int str_toast_t7 = 0x7f1105cf;

  public static final int str_toast_t8 = 0x7f1105d0;

  public static final int str_toast_t9 = 0x7f1105d1;

  public static final int system_default_channel = 0x7f1105d2;

  public static final int text_not_found = 0x7f1105d3;

  public static final int title_activity_main = 0x7f1105d4;

  /**
   * The ucrop_ fields take 0x5d5 to 0x5de, 10 entries. "error_input_data_is_absent" comes right
   * after "crop".
   */
  public static final int ucrop_crop = 0x7f1105d5;

  public static final int ucrop_error_input_data_is_absent = 0x7f1105d6;

  public static final int ucrop_gif_tag = 0x7f1105d7;

  public static final int ucrop_label_edit_photo = 0x7f1105d8;

  public static final int ucrop_label_original = 0x7f1105d9;

  public static final int ucrop_menu_crop = 0x7f1105da;

  public static final int ucrop_mutate_exception_hint = 0x7f1105db;

  public static final int ucrop_not_crop = 0x7f1105dc;

  public static final int ucrop_rotate = 0x7f1105dd;

  public static final int ucrop_scale = 0x7f1105de;

  public static final int unread_notification = 0x7f1105df;

  /**
   * "un" sorts before "up", so unread_notification gets 0x5df and this field gets 0x5e0 (1504).
   */
  public static final int updateIt = 0x7f1105e0;

  public static final int wrz = 0x7f1105e1;

  /**
   * The six xpopup_ fields take 0x5e2 to 0x5e7. They come before xupdate_ because 'p' is lower
   * than 'u'.
   */
  public static final int xpopup_cancel = 0x7f1105e2;

  public static final int xpopup_image_not_exist = 0x7f1105e3;

  public static final int xpopup_ok = 0x7f1105e4;

  public static final int xpopup_save = 0x7f1105e5;

  public static final int xpopup_saved_fail = 0x7f1105e6;

  public static final int xpopup_saved_to_gallery = 0x7f1105e7;

  /**
   * The xupdate_ block spans 0x5e8 to 0x601, which is 1512 through 1537, or 26 fields. The
   * error_check_ names sort ahead of the download and install error names.
   */
  public static final int xupdate_connecting_service = 0x7f1105e8;

  public static final int xupdate_download_complete = 0x7f1105e9;

  public static final int xupdate_error_check_apk_cache_dir_empty = 0x7f1105ea;

  public static final int xupdate_error_check_ignored_version = 0x7f1105eb;

  public static final int xupdate_error_check_json_empty = 0x7f1105ec;

  public static final int xupdate_error_check_net_request = 0x7f1105ed;

  public static final int xupdate_error_check_no_network = 0x7f1105ee;

  public static final int xupdate_error_check_no_new_version = 0x7f1105ef;

  public static final int xupdate_error_check_no_wifi = 0x7f1105f0;

  public static final int xupdate_error_check_parse = 0x7f1105f1;

  public static final int xupdate_error_check_updating = 0x7f1105f2;

  public static final int xupdate_error_download_failed = 0x7f1105f3;

  public static final int xupdate_error_download_permission_denied = 0x7f1105f4;

  public static final int xupdate_error_install_failed = 0x7f1105f5;

  public static final int xupdate_error_prompt_activity_destroy = 0x7f1105f6;

  public static final int xupdate_error_prompt_unknown = 0x7f1105f7;

  public static final int xupdate_lab_background_update = 0x7f1105f8;

  public static final int xupdate_lab_downloading = 0x7f1105f9;

  public static final int xupdate_lab_ignore = 0x7f1105fa;

  public static final int xupdate_lab_install = 0x7f1105fb;

  public static final int xupdate_lab_new_version_size = 0x7f1105fc;

  public static final int xupdate_lab_ready_update = 0x7f1105fd;

  public static final int xupdate_lab_update = 0x7f1105fe;

  public static final int xupdate_start_download = 0x7f1105ff;

  public static final int xupdate_tip_download_url_error = 0x7f110600;

  public static final int xupdate_tip_permissions_reject = 0x7f110601;

  public static final int yrz = 0x7f110602;

  /**
   * This is the highest id in the class at 0x603, entry 1539. Counting the fields, including the
   * two wrapped declarations, gives 1540 names for entries 0 to 1539.
   */
  public static final int yzmdl = 0x7f110603;

  /**
   * The private constructor means the class cannot be instantiated from outside, so the fields are
   * only ever read statically.
   */
  private R$string() {}
}
