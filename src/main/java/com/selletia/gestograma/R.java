package com.selletia.gestograma;

public final class R {
    private R() {}

    public static final class array {
        public static int afp_max = 2130903040;
        public static int afp_min = 2130903041;
        public static int alturas_max = 2130903042;
        public static int alturas_min = 2130903043;
        public static int aumentos_max = 2130903044;
        public static int aumentos_min = 2130903045;
        public static int contracciones = 2130903046;
        public static int diametros = 2130903047;
        public static int imagen_semanas = 2130903048;
        public static int informaciones = 2130903049;
        public static int longitudes = 2130903050;
        public static int meses = 2130903051;
        public static int paginas = 2130903052;
        public static int pesos = 2130903053;
        public static int semanas_postid = 2130903054;
        public static int tallas = 2130903055;
        public static int texto_semanas = 2130903056;
        public static int texto_zodiaco = 2130903057;

        private array() {}
    }

    public static final class color {
        public static int black = 2131099681;
        public static int cast_intro_overlay_button_background_color = 2131099700;
        public static int orange = 2131100416;
        public static int white = 2131100439;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int padding_large = 2131165983;
        public static int padding_medium = 2131165984;
        public static int padding_small = 2131165985;

        private dimen() {}
    }

    public static final class drawable {
        public static int about_us_icon = 2131230839;
        public static int arrow = 2131230843;
        public static int boton_facebook441x92 = 2131230846;
        public static int boton_twitter441x92 = 2131230847;
        public static int boton_web441x92 = 2131230848;
        public static int default_portrait = 2131230876;
        public static int gestograma_centro = 2131230882;
        public static int gestograma_fondo = 2131230883;
        public static int gestograma_hoy = 2131230884;
        public static int gestograma_rueda = 2131230885;
        public static int gradient_bg = 2131230888;
        public static int ic_acerca = 2131230889;
        public static int ic_action_search = 2131230890;
        public static int ic_dashboard_black_24dp = 2131230900;
        public static int ic_detalles = 2131230901;
        public static int ic_facebook = 2131230902;
        public static int ic_g_acerca_selected = 2131230903;
        public static int ic_g_acerca_unselected = 2131230904;
        public static int ic_g_detalles_selected = 2131230905;
        public static int ic_g_detalles_unselected = 2131230906;
        public static int ic_g_gestograma_selected = 2131230907;
        public static int ic_g_gestograma_unselected = 2131230908;
        public static int ic_g_semanas_selected = 2131230909;
        public static int ic_g_semanas_unselected = 2131230910;
        public static int ic_gestograma = 2131230911;
        public static int ic_home_black_24dp = 2131230912;
        public static int ic_instagram = 2131230913;
        public static int ic_launcher = 2131230915;
        public static int ic_launcher_config = 2131230916;
        public static int ic_notifications_black_24dp = 2131230924;
        public static int ic_semanas = 2131230926;
        public static int ic_stat_name = 2131230927;
        public static int ic_web = 2131230928;
        public static int ic_youtube = 2131230929;
        public static int image_bg = 2131230930;
        public static int isis_logo = 2131230932;
        public static int language_icon = 2131230933;
        public static int list_selector = 2131230934;
        public static int logo_blanco = 2131230935;
        public static int logo_selletia = 2131230936;
        public static int logoapp = 2131230937;
        public static int notification_history_icon = 2131231004;
        public static int right_arrow = 2131231013;
        public static int s10 = 2131231014;
        public static int s11 = 2131231015;
        public static int s12 = 2131231016;
        public static int s13 = 2131231017;
        public static int s14 = 2131231018;
        public static int s15 = 2131231019;
        public static int s16 = 2131231020;
        public static int s17 = 2131231021;
        public static int s18 = 2131231022;
        public static int s19 = 2131231023;
        public static int s2 = 2131231024;
        public static int s20 = 2131231025;
        public static int s21 = 2131231026;
        public static int s22 = 2131231027;
        public static int s23 = 2131231028;
        public static int s24 = 2131231029;
        public static int s25 = 2131231030;
        public static int s26 = 2131231031;
        public static int s27 = 2131231032;
        public static int s28 = 2131231033;
        public static int s29 = 2131231034;
        public static int s3 = 2131231035;
        public static int s30 = 2131231036;
        public static int s31 = 2131231037;
        public static int s32 = 2131231038;
        public static int s33 = 2131231039;
        public static int s34 = 2131231040;
        public static int s35 = 2131231041;
        public static int s36 = 2131231042;
        public static int s37 = 2131231043;
        public static int s38 = 2131231044;
        public static int s39 = 2131231045;
        public static int s4 = 2131231046;
        public static int s40 = 2131231047;
        public static int s5 = 2131231048;
        public static int s6 = 2131231049;
        public static int s7 = 2131231050;
        public static int s8 = 2131231051;
        public static int s9 = 2131231052;
        public static int success_icon = 2131231053;
        public static int text_bg = 2131231055;
        public static int titulo_bg = 2131231056;
        public static int titulo_gestograma = 2131231057;
        public static int tx_bg = 2131231060;

        private drawable() {}
    }

    public static final class font {
        public static int kuenstler_bold_italic = 2131296256;
        private font() {}
    }

    public static final class id {
        public static int CheckedTextView01 = 2131361796;
        public static int CheckedTextView02 = 2131361797;
        public static int aboutUsIcon = 2131361808;
        public static int adView = 2131361865;
        public static int applogo = 2131361878;
        public static int checkedTextView2 = 2131361918;
        public static int city_country_text_view = 2131361921;
        public static int cus_shape = 2131361941;
        public static int edit_contracciones2 = 2131361981;
        public static int edit_diametro2 = 2131361982;
        public static int edit_fur = 2131361983;
        public static int edit_fur2 = 2131361984;
        public static int edit_gestacional2 = 2131361985;
        public static int edit_longitud2 = 2131361986;
        public static int edit_maxp90_12 = 2131361987;
        public static int edit_maxp90_22 = 2131361988;
        public static int edit_maxp95_12 = 2131361989;
        public static int edit_maxp95_13 = 2131361990;
        public static int edit_maxp95_22 = 2131361991;
        public static int edit_meses2 = 2131361992;
        public static int edit_minp25_12 = 2131361993;
        public static int edit_minp25_22 = 2131361994;
        public static int edit_minp5_12 = 2131361995;
        public static int edit_minp5_13 = 2131361996;
        public static int edit_minp5_22 = 2131361997;
        public static int edit_parto = 2131361998;
        public static int edit_parto2 = 2131361999;
        public static int edit_peso2 = 2131362000;
        public static int edit_talla2 = 2131362002;
        public static int edit_trimestre2 = 2131362004;
        public static int edit_zodiaco2 = 2131362005;
        public static int fbLayout = 2131362018;
        public static int fondo1 = 2131362031;
        public static int gestogramaText = 2131362036;
        public static int headingText = 2131362047;
        public static int iconsLayout = 2131362057;
        public static int imageView1 = 2131362062;
        public static int imageView2 = 2131362063;
        public static int imagen = 2131362064;
        public static int imgFacebook = 2131362065;
        public static int imgInstagram = 2131362066;
        public static int imgWebsite = 2131362067;
        public static int imgYoutube = 2131362068;
        public static int info1 = 2131362073;
        public static int info10 = 2131362074;
        public static int info11 = 2131362075;
        public static int info12 = 2131362076;
        public static int info13 = 2131362077;
        public static int info14 = 2131362078;
        public static int info15 = 2131362079;
        public static int info16 = 2131362080;
        public static int info17 = 2131362081;
        public static int info18 = 2131362082;
        public static int info19 = 2131362083;
        public static int info2 = 2131362084;
        public static int info20 = 2131362085;
        public static int info21 = 2131362086;
        public static int info3 = 2131362087;
        public static int info4 = 2131362088;
        public static int info5 = 2131362089;
        public static int info6 = 2131362090;
        public static int info7 = 2131362091;
        public static int info8 = 2131362092;
        public static int info9 = 2131362093;
        public static int instaLayout = 2131362094;
        public static int invitationLayout = 2131362096;
        public static int invitationUrl = 2131362097;
        public static int joinBtn = 2131362101;
        public static int label_altura2 = 2131362104;
        public static int label_aumento2 = 2131362105;
        public static int label_contracciones2 = 2131362106;
        public static int label_diametro2 = 2131362107;
        public static int label_diastolica2 = 2131362108;
        public static int label_embarazo = 2131362109;
        public static int label_faltan2 = 2131362110;
        public static int label_fecha = 2131362111;
        public static int label_fecha2 = 2131362112;
        public static int label_fur = 2131362113;
        public static int label_fur2 = 2131362114;
        public static int label_gestacional2 = 2131362115;
        public static int label_hoy = 2131362116;
        public static int label_hoy2 = 2131362117;
        public static int label_longitud2 = 2131362118;
        public static int label_maxp90_12 = 2131362119;
        public static int label_maxp90_22 = 2131362120;
        public static int label_maxp95_12 = 2131362121;
        public static int label_maxp95_13 = 2131362122;
        public static int label_maxp95_22 = 2131362123;
        public static int label_meses2 = 2131362124;
        public static int label_minp25_12 = 2131362125;
        public static int label_minp25_22 = 2131362126;
        public static int label_minp5_12 = 2131362127;
        public static int label_minp5_13 = 2131362128;
        public static int label_minp5_22 = 2131362129;
        public static int label_parto = 2131362130;
        public static int label_parto2 = 2131362131;
        public static int label_perimetro2 = 2131362132;
        public static int label_peso2 = 2131362133;
        public static int label_presion2 = 2131362134;
        public static int label_semanas = 2131362135;
        public static int label_sistolica2 = 2131362136;
        public static int label_talla2 = 2131362137;
        public static int label_tienes = 2131362138;
        public static int label_trimestre2 = 2131362139;
        public static int label_tu2 = 2131362140;
        public static int label_tuBebe2 = 2131362141;
        public static int label_zodiaco2 = 2131362142;
        public static int languageSelectionIcon = 2131362144;
        public static int layout_fecha = 2131362146;
        public static int layout_hoy = 2131362147;
        public static int layout_parto = 2131362148;
        public static int layout_tienes = 2131362149;
        public static int listView1 = 2131362158;
        public static int listadview = 2131362160;
        public static int logo = 2131362161;
        public static int logoCard = 2131362162;
        public static int logoLayout = 2131362163;
        public static int main = 2131362166;
        public static int mainLayout = 2131362167;
        public static int menu_settings = 2131362193;
        public static int message = 2131362194;
        public static int messageTextView = 2131362195;
        public static int nadaaa = 2131362229;
        public static int name = 2131362230;
        public static int nativeName = 2131362231;
        public static int navigation_dashboard = 2131362238;
        public static int navigation_home = 2131362240;
        public static int navigation_notifications = 2131362241;
        public static int nextBtn = 2131362245;
        public static int notificationHistoryIcon = 2131362251;
        public static int pWheelText = 2131362278;
        public static int pregnancyWheelByLayout = 2131362293;
        public static int recyclerView = 2131362300;
        public static int relLayout = 2131362301;
        public static int rueda1 = 2131362312;
        public static int scrollView1 = 2131362322;
        public static int searchEt = 2131362324;
        public static int searchLayout = 2131362325;
        public static int selectedImage = 2131362338;
        public static int tabfhost = 2131362380;
        public static int textView1 = 2131362401;
        public static int texto = 2131362411;
        public static int title = 2131362413;
        public static int titleTextView = 2131362415;
        public static int titulo = 2131362417;
        public static int titulo_shape = 2131362418;
        public static int titulo_shape2 = 2131362419;
        public static int topLayout = 2131362422;
        public static int tvFacebook = 2131362436;
        public static int tvInstagram = 2131362437;
        public static int tvWebsite = 2131362438;
        public static int tvYoutube = 2131362439;
        public static int txInfo = 2131362440;
        public static int volver = 2131362455;
        public static int webLayout = 2131362456;
        public static int web_engine = 2131362457;
        public static int youtubeLayout = 2131362468;

        private id() {}
    }

    public static final class layout {
        public static int acerca_de = 2131558428;
        public static int activity_about_us = 2131558429;
        public static int activity_cities = 2131558430;
        public static int activity_language_selection = 2131558431;
        public static int activity_notification_details = 2131558432;
        public static int activity_notification_list = 2131558433;
        public static int detalle = 2131558453;
        public static int dialogo = 2131558454;
        public static int gestograma = 2131558455;
        public static int gestograma_fragment = 2131558456;
        public static int item_city = 2131558459;
        public static int item_notification = 2131558460;
        public static int languages_item = 2131558461;
        public static int list_row = 2131558462;
        public static int main = 2131558468;
        public static int main_fragment = 2131558469;
        public static int nativelist = 2131558516;
        public static int semanas = 2131558527;
        public static int splash = 2131558528;
        public static int web = 2131558530;

        private layout() {}
    }

    public static final class menu {
        public static int gestograma = 2131689472;
        public static int main = 2131689473;
        public static int navigation = 2131689474;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;

        private mipmap() {}
    }

    public static final class raw {
        public static int loading_pr = 2131886081;

        private raw() {}
    }

    public static final class string {
        public static int About1 = 2131951616;
        public static int AboutCopyRight = 2131951617;
        public static int AboutVisita = 2131951618;
        public static int admob_app_id = 2131951646;
        public static int admob_interstitial = 2131951647;
        public static int app_name = 2131951649;
        public static int banner2 = 2131951651;
        public static int banner_superior = 2131951652;
        public static int by = 2131951659;
        public static int de_embarazo = 2131951690;
        public static int default_web_client_id = 2131951691;
        public static int dias = 2131951692;
        public static int dias_embarazo = 2131951693;
        public static int diastolica_max = 2131951694;
        public static int diastolica_min = 2131951695;
        public static int dummy_xsemanas = 2131951696;
        public static int faltan = 2131951705;
        public static int firebase_database_url = 2131951707;
        public static int gcm_defaultSenderId = 2131951708;
        public static int get_in_touch_with_us = 2131951709;
        public static int google_api_key = 2131951710;
        public static int google_app_id = 2131951711;
        public static int google_crash_reporting_api_key = 2131951712;
        public static int google_storage_bucket = 2131951713;
        public static int info1 = 2131951716;
        public static int info10 = 2131951717;
        public static int info11 = 2131951718;
        public static int info12 = 2131951719;
        public static int info13 = 2131951720;
        public static int info14 = 2131951721;
        public static int info15 = 2131951722;
        public static int info16 = 2131951723;
        public static int info17 = 2131951724;
        public static int info18 = 2131951725;
        public static int info19 = 2131951726;
        public static int info2 = 2131951727;
        public static int info20 = 2131951728;
        public static int info21 = 2131951729;
        public static int info3 = 2131951730;
        public static int info4 = 2131951731;
        public static int info5 = 2131951732;
        public static int info6 = 2131951733;
        public static int info7 = 2131951734;
        public static int info8 = 2131951735;
        public static int info9 = 2131951736;
        public static int join = 2131951738;
        public static int label_altura = 2131951739;
        public static int label_aumento = 2131951740;
        public static int label_contracciones = 2131951741;
        public static int label_diametro = 2131951742;
        public static int label_diastolica = 2131951743;
        public static int label_embarazo = 2131951744;
        public static int label_fecha = 2131951745;
        public static int label_fur = 2131951746;
        public static int label_gestacional = 2131951747;
        public static int label_hoy = 2131951748;
        public static int label_longitud = 2131951749;
        public static int label_max = 2131951750;
        public static int label_maxp90 = 2131951751;
        public static int label_maxp95 = 2131951752;
        public static int label_mes = 2131951753;
        public static int label_min = 2131951754;
        public static int label_minp10 = 2131951755;
        public static int label_minp25 = 2131951756;
        public static int label_minp5 = 2131951757;
        public static int label_parto = 2131951758;
        public static int label_perimetro = 2131951759;
        public static int label_peso = 2131951760;
        public static int label_presion = 2131951761;
        public static int label_semanas = 2131951762;
        public static int label_sistolica = 2131951763;
        public static int label_talla = 2131951764;
        public static int label_tienes = 2131951765;
        public static int label_trimestre = 2131951766;
        public static int label_tu = 2131951767;
        public static int label_tuBebe = 2131951768;
        public static int label_zodiaco = 2131951769;
        public static int menu_settings = 2131951808;
        public static int meses = 2131951809;
        public static int message = 2131951810;
        public static int new_week = 2131951876;
        public static int next = 2131951877;
        public static int no_app_found_which_can_open_this_link = 2131951878;
        public static int notification_details = 2131951879;
        public static int notification_history = 2131951880;
        public static int preferences_file = 2131951897;
        public static int pregnancy_wheel = 2131951898;
        public static int project_id = 2131951899;
        public static int pushRequestsUrl = 2131951900;
        public static int translatorUrl = 2131951901;
        public static int search = 2131951908;
        public static int select_city = 2131951913;
        public static int select_your_native_language = 2131951914;
        public static int semana_2 = 2131951915;
        public static int semanas = 2131951916;
        public static int sistolica_max = 2131951919;
        public static int sistolica_min = 2131951920;
        public static int tab_acerda_de = 2131951922;
        public static int tab_detalles = 2131951923;
        public static int tab_gestograma = 2131951924;
        public static int tab_semanas = 2131951925;
        public static int title = 2131951926;
        public static int title_activity_gestograma = 2131951927;
        public static int title_dashboard = 2131951928;
        public static int title_home = 2131951929;
        public static int title_notifications = 2131951930;
        public static int titulo_semanas = 2131951931;
        public static int trimestre = 2131951932;
        public static int week_message = 2131951934;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int detalles_input = 2132018280;
        public static int detalles_label = 2132018281;
        public static int detalles_tablerow = 2132018282;
        private style() {}
    }
}
