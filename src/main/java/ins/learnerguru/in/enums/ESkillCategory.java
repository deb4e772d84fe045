/*
 * Names the skill categories, each with a numeric code from 0 to 7 and a display label.
 * getDescriptiveName maps a stored code back to its label.
 */
package ins.learnerguru.in.enums;

public enum ESkillCategory {
  GENERAL(0, "General"),
  RELATIONSHIP(1,"Relationship"),
  COMMUNICATION(2,"Communication"),
  MANAGEMENT_LEADERSIP(3,"Management/Leadership"),
  ANALYTICAL(4,"Analytical"),
  CREATIVE(5,"Creative"),
  PHYSICAL(6,"Physical"),
  TECHNICAL(7,"Technical");

   private final int code;
   private final String name;

   ESkillCategory(int code, String name) {
     this.code = code;
     this.name = name;
   }

   public int getCode() {
     return code;
   }

   public String getName() {
     return name;
   }

   /**
    * Linear match on code, so 3 returns "Management/Leadership". Codes outside 0 to 7, such as 8
    * or -1, return null.
    */
   public  static String getDescriptiveName(int value ) {
      for (ESkillCategory eSkillCategory : ESkillCategory.values()) {
         if (value == eSkillCategory.code) {
            return eSkillCategory.getName();
         }
      }
      return null;
   }
}
