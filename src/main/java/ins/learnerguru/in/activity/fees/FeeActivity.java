package ins.learnerguru.in.activity.fees;

import ins.learnerguru.in.activity.BaseActivity;

import org.androidannotations.annotations.EActivity;

/**
 * Only named: the student list adapters compare their host with FeeActivity_ to open fee details
 * on a tap. No code starts this screen, so it has no layout or logic of its own.
 */
@EActivity
public class FeeActivity extends BaseActivity {
}
