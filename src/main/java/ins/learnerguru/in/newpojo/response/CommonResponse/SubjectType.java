package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Type of a subject; no field is read.
 */
public class SubjectType implements Serializable {

}
