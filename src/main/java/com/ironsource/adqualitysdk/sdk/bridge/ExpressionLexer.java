package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HashCombiner;
import unnamed.Strings;

public abstract class ExpressionLexer {

    static {
        StringFog.decrypt("", "");
    }

    public static final String KEYWORD_A = StringFog.decrypt("", "");
    public static final String KEYWORD_B = StringFog.decrypt("", "");

    public static final List<String> RESERVED_WORDS = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""),
            StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""),
            StringFog.decrypt("", "")});

    public static final Pattern FUNCTION_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern STRING_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern QUOTED_STRING_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern NUMBER_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern LITERAL_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern VARIABLE_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern OPERATOR_PATTERN = Pattern.compile(StringFog.decrypt("", ""));
    public static final Pattern WORD_PATTERN = Pattern.compile(StringFog.decrypt("", ""));

    public static ArrayList<Token> tokenize(String logTag, String loggingInfo, String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        char next;
        for (int i = 0; i < input.length(); ++i) {
            next = i + 1 < input.length() ? input.charAt(i + 1) : '\0';
            switch (input.charAt(i)) {
                case '*':
                case '%':
                case '/':
                case '?':
                case '{':
                case '(':
                case ')':
                case '[':
                case ']':
                case '}':
                case ':':
                case ';':
                case ',':
                case '.':
                    tokens.add(new Token(TokenType.OPERATOR, "" + input.charAt(i)));
                    break;
                case '\'': {
                    String match1 = findMatchAt(QUOTED_STRING_PATTERN, input, i);
                    if (match1 == null) {
                        ErrorLogger.log(Strings.concatDecrypted("", "", logTag), TextAppender.appendDecrypted("", "", new StringBuilder()
                                .append(StringFog.decrypt("", "")).append(i), loggingInfo), null, null);
                        break;
                    }
                    String substring = HashCombiner.stripEnds(1, 1, match1);
                    if (substring.length() == 1) {
                        char ch = substring.charAt(0);
                        tokens.add(new Token(TokenType.LITERAL, String.valueOf((int) ch)));
                    } else {
                        tokens.add(new Token(TokenType.STRING, substring));
                    }
                    // the loop increment supplies the last step
                    i = HashCombiner.advance(2, i, substring) - 1;
                    break;
                }
                case '"': {
                    String match1 = findMatchAt(STRING_PATTERN, input, i);
                    if (match1 == null) {
                        ErrorLogger.log(Strings.concatDecrypted("", "", logTag), TextAppender.appendDecrypted("", "", new StringBuilder()
                                .append(StringFog.decrypt("", "")).append(i), loggingInfo), null, null);
                        break;
                    }
                    String substring = HashCombiner.stripEnds(1, 1, match1);
                    tokens.add(new Token(TokenType.STRING, substring));
                    // together with the loop increment this skips the content and both quotes
                    i += substring.length() + 1;
                    continue;
                }
                case '-':
                    if (next != '-') {
                        tokens.add(new Token(TokenType.OPERATOR, "" + input.charAt(i)));
                    } else {
                        tokens.add(new Token(TokenType.OPERATOR, StringFog.decrypt("", "")));
                        ++i;
                    }
                    break;
                case '+':
                    if (next != '+') {
                        tokens.add(new Token(TokenType.OPERATOR, "" + input.charAt(i)));
                    } else {
                        tokens.add(new Token(TokenType.OPERATOR, StringFog.decrypt("", "")));
                        ++i;
                    }
                    break;
                case '!':
                case '<':
                case '=':
                case '>':
                    if (next != '=') {
                        tokens.add(new Token(TokenType.OPERATOR, "" + input.charAt(i)));
                    } else {
                        tokens.add(new Token(TokenType.OPERATOR, MessageFormatter2.format("1g==\n", "6+NunBBEbt8=\n", new StringBuilder().append(input.charAt(i)))));
                        ++i;
                    }
                    break;
                default:
                    if (Character.isWhitespace(input.charAt(i))) {
                        break;
                    }
                    TokenType type = TokenType.VARIABLE;
                    String match1 = findMatchAt(VARIABLE_PATTERN, input, i);
                    if (TextUtils.isEmpty(match1)) {
                        type = TokenType.FUNCTION;
                        match1 = findMatchAt(FUNCTION_PATTERN, input, i);
                        if (!TextUtils.isEmpty(match1)) {
                            if (match1.equals(KEYWORD_A) || match1.equals(KEYWORD_B)) {
                                type = TokenType.CONSTANT;
                            } else if (RESERVED_WORDS.contains(match1)) {
                                type = TokenType.RESERVED;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(match1)) {
                        type = TokenType.NUMBER;
                        match1 = findMatchAt(NUMBER_PATTERN, input, i);
                    }

                    if (TextUtils.isEmpty(match1)) {
                        type = TokenType.LITERAL;
                        match1 = findMatchAt(LITERAL_PATTERN, input, i);
                    }

                    if (TextUtils.isEmpty(match1)) {
                        type = TokenType.OPERATOR;
                        match1 = findMatchAt(WORD_PATTERN, input, i);
                    }

                    if (TextUtils.isEmpty(match1)) {
                        type = TokenType.OPERATOR;
                        match1 = findMatchAt(OPERATOR_PATTERN, input, i);
                    }

                    if (!TextUtils.isEmpty(match1)) {
                        tokens.add(new Token(type, match1));
                        i += match1.length() - 1;
                    } else {
                        ErrorLogger.log(Strings.concatDecrypted("", "", logTag), TextAppender.appendDecrypted("", "", new StringBuilder()
                                .append(StringFog.decrypt("", "")).append(input.charAt(i))
                                .append(StringFog.decrypt("", "")).append(i), loggingInfo), null, null);
                    }
            }
        }
        return tokens;
    }

    public static String findMatchAt(Pattern pattern, String input, int i) {
        Matcher matcher = pattern.matcher(input);
        matcher.region(i, input.length());
        return matcher.find() ? input.substring(matcher.start(), matcher.end()) : null;
    }
}
