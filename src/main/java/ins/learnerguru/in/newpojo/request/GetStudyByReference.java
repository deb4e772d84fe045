/*
 * Holds an institute id, a reference id and a status id for a lookup by reference in a plain
 * mutable bean. Accessors read or assign each field directly, and toString prints all three.
 */
package ins.learnerguru.in.newpojo.request;

public class GetStudyByReference
{
    private int institute_id;

    private int reference_id;

    private int status_id;

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getReference_id ()
    {
        return reference_id;
    }

    public void setReference_id (int reference_id)
    {
        this.reference_id = reference_id;
    }

    public int getStatus_id ()
    {
        return status_id;
    }

    public void setStatus_id (int status_id)
    {
        this.status_id = status_id;
    }

    /**
     * All three values are ints, so an unset instance prints each one as 0.
     */
    @Override
    public String toString()
    {
        return "GetStudyByReference{" +
            "institute_id=" + institute_id +
            ", reference_id=" + reference_id +
            ", status_id=" + status_id +
            '}';
    }
}
