/*
 * Checks the serializable classes that the source reads API answers into and writes requests from,
 * using a Json that ignores unknown keys. Each test feeds hand-written JSON to a generated
 * serializer through the untyped decode helper. It then checks the values read back, which fields
 * may be absent or null, which fields are required, and the exact text of encoded requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;

public class WireFormatTest {
    /**
     * Ignoring unknown keys lets answers carry fields the classes lack, such as extra below;
     * without it those answers would fail to decode.
     */
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    /**
     * The serializer comes in as Object and is cast to a raw DeserializationStrategy, so each
     * caller casts the result to the class it expects.
     */
    private Object decode(Object serializer, String text) {
        return json.decodeFromString((kotlinx.serialization.DeserializationStrategy) serializer, text);
    }

    @Test
    public void listAnswersDecodeUnderEitherNameWithNullCursorAndCover() {
        String works = "{\"edges\": [{\"node\": {\"id\": \"w3\", \"title\": \"T\", \"coverImage\": {\"url\": null}, \"extra\": 1}}],"
                + " \"pageInfo\": {\"endCursor\": null, \"hasNextPage\": false}}";
        // Latest and search answers share one class: the same body must decode under newWorks2 and
        // under search, and both are read back through getNewWorks2.
        for (String name : new String[]{"newWorks2", "search"}) {
            NewWorks page = ((SeriesResponse) decode(SeriesResponseSerializer.INSTANCE, "{\"" + name + "\": " + works + "}")).getNewWorks2();
            assertEquals("w3", page.getEdges().get(0).getNode().getId());
            // A null cover url, a null endCursor and the unknown extra key must all be accepted.
            assertNull(page.getEdges().get(0).getNode().getCoverImage().getUrl());
            assertNull(page.getPageInfo().getEndCursor());
            assertEquals(false, page.getPageInfo().getHasNextPage());
        }
        // The tag listing has the same works shape one level deeper, under tag, then works.
        TagResponse tag = (TagResponse) decode(TagResponseSerializer.INSTANCE, "{\"tag\": {\"works\": " + works + "}}");
        assertEquals("T", tag.getTag().getWorks().getEdges().get(0).getNode().getTitle());
        // The monthly ranking carries edges only, with no pageInfo.
        Monthly2 monthly = (Monthly2) decode(Monthly2Serializer.INSTANCE, "{\"edges\": [{\"node\": {\"id\": \"w2\", \"title\": \"N\"}}]}");
        assertEquals("w2", monthly.getEdges().get(0).getNode().getId());
    }

    @Test
    public void workEpisodesAndViewerDecode() {
        Node work = (Node) decode(NodeSerializer.INSTANCE, "{\"id\": \"w2\", \"title\": \"N\", \"description\": \"D\","
                + " \"coverImage\": {\"url\": \"http://x/c.png\"}, \"authors\": [{\"displayName\": \"A\"}, {\"displayName\": \"B\"}], \"tags\": [{\"title\": \"SF\"}]}");
        assertEquals("D", work.getDescription());
        assertEquals("http://x/c.png", work.getCoverImage().getUrl());
        // An author's displayName and a tag's title are both read through getText.
        assertEquals("B", work.getAuthors().get(1).getText());
        assertEquals("SF", work.getTags().get(0).getText());
        assertNull(work.getSalesInfo());
        // With only id and title given, authors default to an empty list while coverImage is null.
        Node bare = (Node) decode(NodeSerializer.INSTANCE, "{\"id\": \"w2\", \"title\": \"N\"}");
        assertEquals(List.of(), bare.getAuthors());
        assertNull(bare.getCoverImage());

        ChapterNode episodes = (ChapterNode) decode(ChapterNodeSerializer.INSTANCE, "{\"episodes\": {\"edges\": ["
                + "{\"node\": {\"id\": \"e1\", \"title\": \"1\", \"salesInfo\": null}}, {\"node\": {\"id\": \"e2\", \"title\": \"2\", \"salesInfo\": {\"pagesChargedFrom\": 3}}}]}}");
        assertNull(episodes.getEpisodes().getEdges().get(0).getNode().getSalesInfo());
        // Encoding it again shows that the decoded salesInfo holds pagesChargedFrom 3 and no other
        // field.
        assertEquals("{\"pagesChargedFrom\":3}", json.encodeToString(SalesInfoSerializer.INSTANCE, episodes.getEpisodes().getEdges().get(1).getNode().getSalesInfo()));

        ViewerResponse viewer = (ViewerResponse) decode(ViewerResponseSerializer.INSTANCE,
                "{\"node\": {\"allPagesConnection\": {\"edges\": [{\"node\": {\"image\": {\"url\": \"http://x/1.png\"}}}]}}}");
        // Page image urls sit under node, allPagesConnection, edges, node, image, url.
        assertEquals("http://x/1.png", viewer.getNode().getAllPagesConnection().getEdges().get(0).getNode().getImage().getUrl());
    }

    @Test
    public void loginAnswerDecodesUnderBothSpellings() {
        LoginResponse signIn = (LoginResponse) decode(LoginResponseSerializer.INSTANCE, "{\"idToken\": \"i\", \"refreshToken\": \"r\", \"expiresIn\": \"3600\"}");
        // Sign-in answers spell the tokens in camel case and refresh answers in snake case; both
        // must fill the same two fields, and an expiresIn given as a string must not stop
        // decoding.
        LoginResponse refresh = (LoginResponse) decode(LoginResponseSerializer.INSTANCE, "{\"id_token\": \"i\", \"refresh_token\": \"r\"}");
        assertEquals("i r", signIn.getIdToken() + " " + signIn.getRefreshToken());
        assertEquals("i r", refresh.getIdToken() + " " + refresh.getRefreshToken());
    }

    @Test
    public void missingRequiredFieldFails() {
        // A work needs title, pageInfo needs hasNextPage and a login answer needs refreshToken;
        // each one that is missing throws MissingFieldException.
        assertThrows(MissingFieldException.class, () -> decode(NodeSerializer.INSTANCE, "{\"id\": \"w1\"}"));
        assertThrows(MissingFieldException.class, () -> decode(PageInfoSerializer.INSTANCE, "{\"endCursor\": null}"));
        assertThrows(MissingFieldException.class, () -> decode(LoginResponseSerializer.INSTANCE, "{\"idToken\": \"i\"}"));
    }

    @Test
    public void requestsEncodeWithoutNullOptionalElements() {
        // Field order is operationName, query, variables; a null query must be left out of the
        // body, yet a null after inside variables must still be sent.
        assertEquals("{\"operationName\":\"Work\",\"query\":\"q\",\"variables\":{\"id\":\"w1\"}}",
                json.encodeToString(new GraphQLRequestSerializer(IdVariablesSerializer.INSTANCE), new GraphQLRequest("Work", "q", new IdVariables("w1"))));
        assertEquals("{\"operationName\":\"NewWorks\",\"variables\":{\"after\":null}}",
                json.encodeToString(new GraphQLRequestSerializer(LatestVariablesSerializer.INSTANCE), new GraphQLRequest("NewWorks", null, new LatestVariables(null))));
        // The refresh body uses the snake case names grant_type and refresh_token.
        assertEquals("{\"grant_type\":\"refresh_token\",\"refresh_token\":\"r\"}",
                json.encodeToString(RefreshRequestBodySerializer.INSTANCE, new RefreshRequestBody("refresh_token", "r")));
    }
}
