/*
 * Carries a descriptive profile of a person as free-text fields (names, family, birth and death
 * details, works, awards, category) plus an int id and created/modified stamps. Each field has a
 * getter and setter that store and return the value unchanged, so any text field may be null or
 * empty. toString joins every field into one line. Nothing here is derived from other fields, and
 * no field depends on another being set first.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Equality is by reference, since equals and hashCode are not overridden. Two instances with the
 * same id count as different entries in a HashSet or as map keys.
 */
public class Personality implements Serializable {
	/**
	 * id is the only numeric field and reads 0 until it is set.
	 */
	private int id;
	/**
	 * All fields from here on are Strings, so lists such as children, awards or siblings are each
	 * held as one undivided text value with no item structure.
	 */
	private String zodiac_sign;
	private String works_and_achievements;
	private String type;
	private String spouse;
	private String religion;
	private String person_name;
	private String nationality;
	private String mother;
	/**
	 * image is kept as plain text. Nothing here loads, resolves or checks it.
	 */
	private String image;
	private String founder;
	private String father;
	private String famous_as;
	private String education;
	/**
	 * died_on and died_at are text like the birth fields. Sorting by them compares characters, not
	 * moments in time.
	 */
	private String died_on;
	private String died_at;
	/**
	 * definition can hold long text, and toString prints it in full, so logging an instance can
	 * produce a very long line.
	 */
	private String definition;
	private String children;
	/**
	 * type and category are separate free-text values. No fixed set of allowed values is enforced
	 * for either.
	 */
	private String category;
	private String born_on;
	private String born_at;
	private String awards;
	/**
	 * siblings sits here among the text fields, but its accessors come at the end of the class.
	 * toString prints it right after awards, following declaration order.
	 */
	private String siblings;
	private String also_known_as;
	private String date_created;
	private String date_modified;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getZodiac_sign() {
		return zodiac_sign;
	}

	public void setZodiac_sign(String zodiac_sign) {
		this.zodiac_sign = zodiac_sign;
	}

	public String getWorks_and_achievements() {
		return works_and_achievements;
	}

	public void setWorks_and_achievements(String works_and_achievements) {
		this.works_and_achievements = works_and_achievements;
	}

	/**
	 * Returns whatever text was last stored, possibly null. No default is substituted.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public String getReligion() {
		return religion;
	}

	public void setReligion(String religion) {
		this.religion = religion;
	}

	public String getPerson_name() {
		return person_name;
	}

	public void setPerson_name(String person_name) {
		this.person_name = person_name;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getMother() {
		return mother;
	}

	public void setMother(String mother) {
		this.mother = mother;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getFounder() {
		return founder;
	}

	public void setFounder(String founder) {
		this.founder = founder;
	}

	public String getFather() {
		return father;
	}

	public void setFather(String father) {
		this.father = father;
	}

	public String getFamous_as() {
		return famous_as;
	}

	public void setFamous_as(String famous_as) {
		this.famous_as = famous_as;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getDied_on() {
		return died_on;
	}

	public void setDied_on(String died_on) {
		this.died_on = died_on;
	}

	public String getDied_at() {
		return died_at;
	}

	public void setDied_at(String died_at) {
		this.died_at = died_at;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getBorn_on() {
		return born_on;
	}

	public void setBorn_on(String born_on) {
		this.born_on = born_on;
	}

	public String getBorn_at() {
		return born_at;
	}

	public void setBorn_at(String born_at) {
		this.born_at = born_at;
	}

	public String getAwards() {
		return awards;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public String getAlso_known_as() {
		return also_known_as;
	}

	public void setAlso_known_as(String also_known_as) {
		this.also_known_as = also_known_as;
	}

	public String getDate_created() {
		return date_created;
	}

	public void setDate_created(String date_created) {
		this.date_created = date_created;
	}

	public String getDate_modified() {
		return date_modified;
	}

	public void setDate_modified(String date_modified) {
		this.date_modified = date_modified;
	}

	/**
	 * These accessors behave like every other text pair: no trimming or null check.
	 */
	public String getSiblings() {
		return siblings;
	}

	public void setSiblings(String siblings) {
		this.siblings = siblings;
	}

	@Override
	public String toString() {
		// An unset field shows as person_name='null', while an empty one shows as person_name='',
		// so the two cases stay visible in the output.
		return "Personality{" +
				"id=" + id +
				", zodiac_sign='" + zodiac_sign + '\'' +
				", works_and_achievements='" + works_and_achievements + '\'' +
				", type='" + type + '\'' +
				", spouse='" + spouse + '\'' +
				", religion='" + religion + '\'' +
				", person_name='" + person_name + '\'' +
				", nationality='" + nationality + '\'' +
				", mother='" + mother + '\'' +
				", image='" + image + '\'' +
				", founder='" + founder + '\'' +
				", father='" + father + '\'' +
				", famous_as='" + famous_as + '\'' +
				", education='" + education + '\'' +
				", died_on='" + died_on + '\'' +
				", died_at='" + died_at + '\'' +
				", definition='" + definition + '\'' +
				", children='" + children + '\'' +
				", category='" + category + '\'' +
				", born_on='" + born_on + '\'' +
				", born_at='" + born_at + '\'' +
				", awards='" + awards + '\'' +
				", siblings='" + siblings + '\'' +
				", also_known_as='" + also_known_as + '\'' +
				", date_created='" + date_created + '\'' +
				", date_modified='" + date_modified + '\'' +
				'}';
	}
}
