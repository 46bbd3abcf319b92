package ir.aldelia.app.Bastan;

/*
 * Fields of this class allow you access to various resources your application has declared.
 * Resource file names are added to this class each time you build the application.
 */
public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int about = 2130837504;
		public static final int baa = 2130837505;
		public static final int bbb = 2130837506;
		public static final int buy = 2130837507;
		public static final int dd = 2130837508;
		public static final int dda = 2130837509;
		public static final int dddd = 2130837510;
		public static final int ded = 2130837511;
		public static final int edit_text_background = 2130837512;
		public static final int ee = 2130837513;
		public static final int el = 2130837514;
		public static final int email = 2130837515;
		public static final int exit = 2130837516;
		public static final int ff = 2130837517;
		public static final int getbazaar = 2130837518;
		public static final int green = 2130837519;
		public static final int ic_launcher = 2130837520;
		public static final int icon = 2130837521;
		public static final int kek = 2130837522;
		public static final int kke = 2130837523;
		public static final int lcd_panel = 2130837524;
		public static final int ll = 2130837525;

		public static final int logo = 2130837526;
		public static final int mek = 2130837527;
		public static final int menu = 2130837528;
		public static final int number_button = 2130837529;
		public static final int operator_button = 2130837530;

		public static final int panel = 2130837531;
		public static final int r = 2130837532;
		public static final int rate = 2130837533;
		public static final int red = 2130837534;
		public static final int sa = 2130837535;
		public static final int search = 2130837536;
		public static final int share = 2130837537;
		public static final int splash = 2130837538;
		public static final int ssss = 2130837539;
		public static final int th = 2130837540;
		public static final int txtarticle2 = 2130837541;
		public static final int wait = 2130837542;

	}

	public static final class id {
		public static final int ImageView01 = 2131034142;
		public static final int ImageView02 = 2131034144;
		public static final int ImageView03 = 2131034147;
		public static final int ImageView04 = 2131034133;
		public static final int ImageView05 = 2131034130;
		public static final int LinearLayout01 = 2131034131;
		public static final int LinearLayout02 = 2131034128;
		public static final int LinearLayout03 = 2131034136;
		public static final int TextView01 = 2131034141;
		public static final int TextView02 = 2131034135;
		public static final int TextView03 = 2131034146;
		public static final int TextView04 = 2131034139;
		public static final int TextView05 = 2131034132;
		public static final int TextView06 = 2131034129;
		public static final int TextView07 = 2131034137;
		public static final int arab = 2131034158;
		public static final int btnDownloadBazaar = 2131034157;
		public static final int btnGoToBazaar = 2131034156;
		public static final int btnNo = 2131034126;
		public static final int btnOk = 2131034127;
		public static final int btnSave = 2131034116;
		public static final int btnempire = 2131034162;
		public static final int btnnabard = 2131034160;
		public static final int btnsardaran = 2131034161;
		public static final int chbR = 2131034113;
		public static final int cross = 2131034152;
		public static final int dodman = 2131034149;
		public static final int drawer_layout = 2131034112;
		public static final int empire = 2131034148;
		public static final int ias = 2131034117;
		public static final int imageView1 = 2131034121;
		public static final int img = 2131034123;
		public static final int imglike = 2131034119;
		public static final int iran = 2131034151;
		public static final int layoutRoot = 2131034118;
		public static final int layout_crop = 2131034140;
		public static final int layout_day = 2131034143;
		public static final int layout_dayc = 2131034134;
		public static final int layout_delete = 2131034145;
		public static final int lstContent = 2131034163;
		public static final int lytrome = 2131034155;
		public static final int rate = 2131034138;
		public static final int rome = 2131034159;
		public static final int scrollView1 = 2131034122;
		public static final int search = 2131034125;
		public static final int seekBar1 = 2131034115;
		public static final int selsele = 2131034150;
		public static final int slam = 2131034154;
		public static final int textView1 = 2131034114;
		public static final int txtText = 2131034124;
		public static final int txtTitle = 2131034120;
		public static final int world = 2131034153;
	}

	public static final class layout {
		public static final int activity_detail_wareroup_root = 2130903040;
		public static final int activity_empire_root = 2130903041;
		public static final int activity_main_root = 2130903042;
		public static final int activity_sardaran_root = 2130903043;
		public static final int activity_setting = 2130903044;
		public static final int activity_war_root = 2130903045;
		public static final int activity_wareroup_root = 2130903046;
		public static final int adapter_notes = 2130903047;
		public static final int detail = 2130903048;
		public static final int dialog_test = 2130903049;
		public static final int drawer_layout_right = 2130903050;
		public static final int empire = 2130903051;
		public static final int nabard = 2130903052;
		public static final int payment = 2130903053;
		public static final int sardaran = 2130903054;
		public static final int splash = 2130903055;
		public static final int start = 2130903056;
		
		public static final int war_eroup = 2130903057;
	}

	public static final class string {
		public static final int app_name = 2130968577;
		public static final int hello = 2130968576;
	}
}
