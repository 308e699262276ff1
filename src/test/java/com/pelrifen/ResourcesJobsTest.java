/*
 * Tests cover browsing resources by category, booking a seat, opening a PDF and donating once or
 * monthly. resource walks from the dashboard to a category and then to a resource by their visible
 * texts, and waits until the detail description has loaded. Donation tests set the
 * DonationFragment fields directly, tap donate and read the toast or the thank-you dialog. They
 * then compare the server's kept donations array with what was entered.
 */
package com.pelrifen;

import static com.pelrifen.BookingJobsTest.clickText;
import static com.pelrifen.BookingJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.PDFviewActivity;
import com.pelrifen.activities.ResourceDetailActivity;
import com.pelrifen.activities.ResourceListActivity;
import com.pelrifen.fragment.DashboardFragment;
import com.pelrifen.fragment.DonationFragment;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Resources and donation. */
public class ResourcesJobsTest extends AppTest {

    /** Dashboard ▸ Resources ▸ category ▸ resource: the resource's detail screen, loaded. */
    private static ResourceDetailActivity resource(NavigationActivity nav, String category, String name) {
        click(nav, R.id.ll_courses_dashboard);
        waitFor("categories", () -> texts(nav).contains(category));
        // Moves the clock a second before each tap on the loaded text.
        advance(1000);
        clickText(nav, category);
        ResourceListActivity list = next(nav, ResourceListActivity.class);
        waitFor("resources", () -> texts(list).contains(name));
        advance(1000);
        clickText(list, name);
        ResourceDetailActivity detail = next(list, ResourceDetailActivity.class);
        // A non-empty description is taken as the sign that the details have arrived.
        waitFor("details", () -> detail.tvDesc.getText().length() > 0);
        return detail;
    }

    @Test
    public void bookASeatAndShare() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ResourceDetailActivity detail = resource(nav, "Workshops", "Diabetes self-management workshop");
        assertTrue(texts(detail).contains("An online workshop with a diabetes educator."));
        click(detail, R.id.btn_book_my_seat);
        // Booking shows the booked label, hides the book button and toasts the workshop's name.
        waitFor("booked", () -> detail.tvSeatBooked.getVisibility() == View.VISIBLE);
        assertEquals("Your seat for Diabetes self-management workshop is booked.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.btnBookMySeat.getVisibility());
        // The server keeps registration 101 in the booked list of resource 1.
        JsonObject kept = server.state().getAsJsonArray("resources").get(1).getAsJsonObject();
        assertEquals("[101]", kept.get("booked").toString());

        // A fresh launch with the same intent must show the booked state from the server, not from
        // the previous screen.
        ResourceDetailActivity again = launch(detail.getIntent(), ResourceDetailActivity.class);
        // The count is filled together with the details, so it marks the end of the load.
        waitFor("details again", () -> again.tvCount.getText().length() > 0);
        assertEquals(View.VISIBLE, again.tvSeatBooked.getVisibility());
        assertEquals(View.GONE, again.btnBookMySeat.getVisibility());

        // Sharing to a messaging app that is not installed toasts instead of starting anything.
        click(again, R.id.iv_whatsapp);
        assertEquals("WhatsApp not installed in your device.", ShadowToast.getTextOfLatestToast());
    }

    /** An answer without a hit count shows the resource with no count. */
    @Test
    public void resourceWithoutAHitCount() throws Exception {
        // The canned detail answer has no hit count, so the count view stays an empty string.
        gateway("get_resource_details", new MockResponse().setBody("{\"code\": 200, \"message\": \"Resource\", \"data\": {\"resource_id\": 2,"
                + " \"resource_type\": \"workshop\", \"short_desc\": \"An online workshop.\", \"description\": \"<p>Learn.</p>\","
                + " \"booking_required\": false, \"has_booked\": false}}"));
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ResourceDetailActivity detail = resource(nav, "Workshops", "Diabetes self-management workshop");
        assertEquals("An online workshop.", detail.tvDesc.getText().toString());
        assertEquals("", detail.tvCount.getText().toString());
    }

    /** The PDF preview opens the full viewer; the host JVM has no pdfium, so no pages are rendered. */
    @Test
    public void openAPdf() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        ResourceDetailActivity detail = resource(nav, "Guides", "Healthy eating guide");
        // The preview shows, and no seat-booked text appears for a guide.
        waitFor("preview", () -> detail.pdfView.getVisibility() == View.VISIBLE);
        assertFalse(texts(detail).contains("Seat booked"));
        advance(1000);
        detail.pdfView.performClick();
        Intent open = shadowOf(detail).peekNextStartedActivity();
        // The viewer gets the PDF's address in the key_pdf_url extra.
        assertEquals("https://files.example.org/healthy-eating.pdf", open.getStringExtra("key_pdf_url"));
        PDFviewActivity pdf = next(detail, PDFviewActivity.class);
        waitFor("viewer", () -> pdf.pdfView.getVisibility() == View.VISIBLE);
        assertTrue(texts(pdf).contains("PDF View"));
    }

    @Test
    public void donateMonthly() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        click(nav, R.id.ll_donation);
        DonationFragment form = (DonationFragment) nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        waitFor("currencies", () -> !form.currencyList.isEmpty());
        form.ed_cardNumber.setText("4111 1111 1111 1234");
        form.ed_expiryMonth.setText("12");
        form.ed_expiryYear.setText(String.valueOf(LocalDate.now().getYear() + 1));
        form.ed_cvv.setText("123");
        form.rbMonthly.performClick();
        form.ed_amount.setText("25");
        idle();
        // Monthly with an amount of 25 shows a yearly total: 25 × 12 = 300.
        assertEquals("Total: 300", form.tvTotalAmount.getText().toString());
        click(nav, R.id.ed_Currency);
        // The first currency picked from the list dialog is AUD.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("AUD", form.ed_Currency.getText().toString());
        form.ed_donationNotes.setText("For the community garden");
        click(nav, R.id.tv_donate);
        // A thank-you dialog names the amount and month, then the container returns to the
        // dashboard fragment.
        waitFor("thanks", () -> shows(ShadowDialog.getLatestDialog(), "Thank you for your donation of AUD 25.00 every month."));
        waitFor("dashboard", () -> nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment) instanceof DashboardFragment);

        JsonObject kept = server.state().getAsJsonArray("donations").get(0).getAsJsonObject();
        // The server keeps the amount as 25 with recurring set.
        assertEquals(25, kept.get("amount").getAsInt());
        assertTrue(kept.get("recurring").getAsBoolean());
    }

    /** The first empty field of the form; a card the server finds expired (code 111). */
    @Test
    public void donationErrors() {
        NavigationActivity nav = launch(startSignedIn(101), NavigationActivity.class);
        click(nav, R.id.ll_donation);
        DonationFragment form = (DonationFragment) nav.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        waitFor("currencies", () -> !form.currencyList.isEmpty());
        form.ed_amount.setText("10");
        // With only the amount filled, the first empty field checked is the card number.
        click(nav, R.id.tv_donate);
        assertEquals("Please enter card number.", ShadowToast.getTextOfLatestToast());

        form.ed_cardNumber.setText("4111111111111111");
        // The expiry lies in the past, so the server refuses the card and its message is toasted.
        form.ed_expiryMonth.setText("1");
        form.ed_expiryYear.setText("2001");
        form.ed_cvv.setText("123");
        click(nav, R.id.ed_Currency);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        form.ed_donationNotes.setText("Thanks");
        int before = server.state().getAsJsonArray("donations").size();
        click(nav, R.id.tv_donate);
        waitFor("refused", () -> "the card has expired.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused donation adds nothing to the server's donations.
        assertEquals(before, server.state().getAsJsonArray("donations").size());
    }
}
