/*
 * Holds data only: each topic has a matching pair of public title and text strings, plus a like
 * flag, with no methods or checks, so callers read and write the fields directly.
 */
package ir.aldelia.app.Bastan;

public class StructNote {

   public String title_war_iran;
   public String text_war_iran;

   public String title_war_world;
   public String text_war_world;

   public String title_war_cross;
   public String text_war_cross;

   public String title_war_eroup;
   public String text_war_eroup;

   public String title_war_slam;
   public String text_war_slam;

   public String title_dodman;
   public String text_dodman;


   public String title_jernal_iran;
   public String text_jernal_iran;

   public String title_jernal_arab;
   public String text_jernal_arab;

   public String title_jernal_rome;
   public String text_jernal_rome;

   public String title_empires;
   public String text_empires;

   public String title_selsele;
   public String text_selsele;

   /**
    * Defaults to false until a caller sets it.
    */
   public boolean like;
}
