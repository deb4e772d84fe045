/*
 * Maps a difficulty code to its label by comparing it with each EDifficultyType code in turn; an
 * unknown code clears the text view.
 */
package ins.learnerguru.in.utils;

import android.widget.TextView;

import ins.learnerguru.in.enums.EDifficultyType;

/**
 * Display texts for coded values.
 */
public class LGGetDefaultValues {

    public static void getDifficultyLevelText(int difficultyType, TextView textView) {
        String text = "";
        if (difficultyType == EDifficultyType.EASY.getCode()) text = "Easy";
        else if (difficultyType == EDifficultyType.MEDIUM.getCode()) text = "Medium";
        else if (difficultyType == EDifficultyType.HARD.getCode()) text = "Hard";
        textView.setText(text);
    }
}
