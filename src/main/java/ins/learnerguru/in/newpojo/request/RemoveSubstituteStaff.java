/*
 * Identifies one substitute-staff entry to remove by staff id, date string, serial number, slot id
 * and day order id. Each getter and setter reads or assigns its field directly, and toString
 * prints all five fields.
 */
package ins.learnerguru.in.newpojo.request;

public class RemoveSubstituteStaff
{
    private int staff_id;

    /**
     * This is the only string field; it stays null until set, and its format is not checked here.
     */
    private String substitute_date;

    private int serial_no;

    private int slot_id;

    private int day_order_id;

    public int getStaff_id ()
    {
        return staff_id;
    }

    public void setStaff_id (int staff_id)
    {
        this.staff_id = staff_id;
    }

    public String getSubstitute_date ()
    {
        return substitute_date;
    }

    public void setSubstitute_date (String substitute_date)
    {
        this.substitute_date = substitute_date;
    }

    public int getSerial_no ()
    {
        return serial_no;
    }

    public void setSerial_no (int serial_no)
    {
        this.serial_no = serial_no;
    }

    public int getSlot_id ()
    {
        return slot_id;
    }

    public void setSlot_id (int slot_id)
    {
        this.slot_id = slot_id;
    }

    public int getDay_order_id ()
    {
        return day_order_id;
    }

    public void setDay_order_id (int day_order_id)
    {
        this.day_order_id = day_order_id;
    }

    /**
     * Only substitute_date is quoted, so an unset instance prints it as 'null' and every int as 0.
     */
    @Override
    public String toString()
    {
        return "RemoveSubstituteStaff{" +
            "staff_id=" + staff_id +
            ", substitute_date='" + substitute_date + '\'' +
            ", serial_no=" + serial_no +
            ", slot_id=" + slot_id +
            ", day_order_id=" + day_order_id +
            '}';
    }
}
